package app.update4

import app.product.UpdateType
import io.reactivex.rxjava3.functions.BiFunction

/**
 * A required update wins over an available one; neither gives NONE.
 */
object DialogVisibilityCombiner : BiFunction<Boolean, Boolean, UpdateType> {
    override fun apply(updateRequired: Boolean, updateAvailable: Boolean): UpdateType = when {
        updateRequired -> UpdateType.FORCE_UPDATE
        updateAvailable -> UpdateType.SOFT_UPDATE
        else -> UpdateType.NONE
    }
}
