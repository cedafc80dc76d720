/*
 * Gson model for a payment popup: the URL to show, its width, height and corner radius, and an
 * optional popup type.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only corner_radius and payment_popup_type also accept a camelCase key.
 */
data class ConfigPaymentPopup(
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName(value = "corner_radius", alternate = ["cornerRadius"])
    val cornerRadius: Int,
    @SerializedName(value = "payment_popup_type", alternate = ["paymentPopupType"])
    val paymentPopupType: PaymentPopupType?
)
