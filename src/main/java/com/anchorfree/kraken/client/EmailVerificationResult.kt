/*
 * Holds the email verification status read from a JSON object's "status" field, with a generated
 * Moshi adapter.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.vpn.EmailVerificationStatus

@JsonClass(generateAdapter = true)
data class EmailVerificationResult(
    @Json(name = "status") val status: EmailVerificationStatus
)
