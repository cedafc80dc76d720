/*
 * Maps the remote configuration JSON, covering payment popups, Android settings, products, address
 * format, server, VPN SDK settings and the support chat URL.
 */
package app.model

import com.google.gson.annotations.SerializedName
import app.model.Product as Product2

/**
 * Multi-word fields are read from snake_case or camelCase keys and written as snake_case; only
 * configAndroid and products are non-nullable, and the rest may be absent.
 */
data class Config(
    @SerializedName(value = "payment_popup", alternate = ["paymentPopup"]) val paymentPopup: ConfigPaymentPopup?,
    @SerializedName(value = "payment_optin_trial", alternate = ["paymentOptinTrial"]) val paymentOptinTrial: ConfigPaymentPopup?,
    @SerializedName(value = "config_android", alternate = ["configAndroid"]) val configAndroid: ConfigAndroid,
    @SerializedName("products") val products: List<Product2>,
    @SerializedName(value = "credit_card_address_format", alternate = ["creditCardAddressFormat"]) val creditCardAddressFormat: CreditCardFormType?,
    @SerializedName("server") val server: String?,
    @SerializedName(value = "vpn_sdk_config", alternate = ["vpnSdkConfig"]) val vpnSdkConfig: VpnSdkConfig?,
    @SerializedName(value = "support_chat_url", alternate = ["supportChatUrl"]) val supportChatUrl: String?
)
