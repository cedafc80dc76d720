/*
 * Converts the config's protobuf product DurationUnit into the app's own DurationUnit, one
 * constant to its same-named counterpart.
 */
package app.model

import proto.api.response.ConfigOuterClass.Config.Product.DurationUnit

class ProductDurationMapper {

    /**
     * The fully qualified return type keeps the app enum apart from the imported proto enum with
     * the same simple name.
     */
    fun DurationUnit.toModel(): app.model.DurationUnit {
        return when (this) {
            DurationUnit.DAY -> app.model.DurationUnit.DAY
            DurationUnit.WEEK -> app.model.DurationUnit.WEEK
            DurationUnit.MONTH -> app.model.DurationUnit.MONTH
            DurationUnit.YEAR -> app.model.DurationUnit.YEAR
            DurationUnit.LIFETIME -> app.model.DurationUnit.LIFETIME
        }
    }
}
