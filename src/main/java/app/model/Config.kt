package app.model

import json.EntitlementKey

/**
 * Only configAndroid and products are non-nullable, so callers must handle every other entry being
 * absent. paymentOptinTrial reuses the ConfigPaymentPopup type.
 */
data class Config(
    @EntitlementKey(value = "payment_popup", alternate = "paymentPopup") val paymentPopup: ConfigPaymentPopup?,
    @EntitlementKey(value = "payment_optin_trial", alternate = "paymentOptinTrial") val paymentOptinTrial: ConfigPaymentPopup?,
    @EntitlementKey(value = "config_android", alternate = "configAndroid") val configAndroid: ConfigAndroid,
    @EntitlementKey("products") val products: List<Product2>,
    @EntitlementKey(value = "credit_card_address_format", alternate = "creditCardAddressFormat") val creditCardAddressFormat: CreditCardFormType?,
    @EntitlementKey("server") val server: String?,
    @EntitlementKey(value = "vpn_sdk_config", alternate = "vpnSdkConfig") val vpnSdkConfig: VpnSdkConfig?,
    @EntitlementKey(value = "support_chat_url", alternate = "supportChatUrl") val supportChatUrl: String?
)
