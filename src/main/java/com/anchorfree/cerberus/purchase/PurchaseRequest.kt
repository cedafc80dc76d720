/*
 * Moshi-mapped request body that nests purchase data and its signature under payload, as the keys
 * data and sig.
 */
package com.anchorfree.cerberus.purchase

import com.squareup.moshi.Json

data class PurchaseRequest(
    @Json(name = "payload")
    val payload: Payload
) {
    data class Payload(
        @Json(name = "data")
        val purchaseData: String,
        @Json(name = "sig")
        val signature: String
    )
}
