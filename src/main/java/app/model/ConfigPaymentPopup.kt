package app.model

import json.EntitlementKey

/**
 * Size and corner radius are required ints; the popup type may be null.
 */
data class ConfigPaymentPopup(
    @EntitlementKey("url")
    val url: String,
    @EntitlementKey("width")
    val width: Int,
    @EntitlementKey("height")
    val height: Int,
    @EntitlementKey(value = "corner_radius", alternate = ["cornerRadius"])
    val cornerRadius: Int,
    @EntitlementKey(value = "payment_popup_type", alternate = ["paymentPopupType"])
    val paymentPopupType: PaymentPopupType?
)
