/*
 * PayPal purchase request that carries device info, a PayPal nonce and a subscription plan.
 */
package app.model

data class PaypalPurchaseRequest(
    override val deviceInfo: ExtendedDeviceInfo,
    val payPalNonce: String,
    val subscriptionPlan: String
) : DeviceInfoProvider()
