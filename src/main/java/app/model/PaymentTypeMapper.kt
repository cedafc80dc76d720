/*
 * Converts the protobuf config's product payment type into the app's own PaymentType enum.
 */
package app.model

import proto.api.response.ConfigOuterClass

class PaymentTypeMapper {
    /**
     * Without an else branch, this when expression must list every protobuf constant to compile.
     */
    fun toModel(type: ConfigOuterClass.Config.Product.PaymentType): PaymentType = when (type) {
        ConfigOuterClass.Config.Product.PaymentType.ONE_TIME -> PaymentType.ONE_TIME
        ConfigOuterClass.Config.Product.PaymentType.SUBSCRIPTION -> PaymentType.SUBSCRIPTION
    }
}
