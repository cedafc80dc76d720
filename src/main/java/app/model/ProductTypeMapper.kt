/*
 * Converts the protobuf config's product type into the app's ProductType, each constant going to
 * its same-named counterpart.
 */
package app.model

import proto.api.response.ConfigOuterClass

class ProductTypeMapper {
    /**
     * Without an else branch, this when expression must cover every protobuf constant; for
     * example, TURBO yields ProductType.TURBO.
     */
    fun toModel(type: ConfigOuterClass.Config.Product.ProductType): ProductType = when (type) {
        ConfigOuterClass.Config.Product.ProductType.ELITE -> ProductType.ELITE
        ConfigOuterClass.Config.Product.ProductType.SPEED -> ProductType.SPEED
        ConfigOuterClass.Config.Product.ProductType.EXTRA_5_DEVICES -> ProductType.EXTRA_5_DEVICES
        ConfigOuterClass.Config.Product.ProductType.TURBO -> ProductType.TURBO
    }
}
