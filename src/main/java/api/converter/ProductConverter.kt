/*
 * Copies a Config.Product from the protobuf config into the app Product model field by field.
 * Scalars pass straight through, while the product type, the payment type and both duration units
 * go through the model enums' toModel helpers.
 */
package api.converter

import app.model.DurationUnit
import app.model.PaymentType
import app.model.Product as Product2
import app.model.ProductType
import proto.api.response.ConfigOuterClass.Config

class ProductConverter {

    fun convert(source: Config.Product): Product2 {
        // Arguments are positional, so their order must match the Product constructor's parameter
        // order; reordering either side silently swaps values of the same type, such as the price
        // fields.
        return Product2(
            source.id,
            source.batchId,
            source.vendorId,
            ProductType.toModel(source.type),
            source.order,
            PaymentType.toModel(source.paymentType),
            source.vendorId,
            DurationUnit.toModel(source.durationUnit),
            source.durationUnitsNum,
            source.currency,
            source.priceTotal,
            source.pricePerMonth,
            source.priceTotalRaw,
            source.pricePerMonthRaw,
            source.savePercent,
            source.discountPercent,
            source.oldPriceTotal,
            source.oldPricePerMonth,
            source.oldPriceTotalRaw,
            source.oldPricePerMonthRaw,
            source.title,
            source.description,
            source.isOptinTrial,
            DurationUnit.toModel(source.optinTrialDurationUnit),
            source.optinTrialDurationUnitsNum,
            source.isMostPopular,
            source.isMostPopular,
            source.linkToWeb,
            source.screensList,
            source.jsonCustomParams
        )
    }
}
