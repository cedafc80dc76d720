/*
 * Internal Moshi model of the sign-up reply that bundles a status code, a message, a map of named
 * errors and a TokensResponse payload, all declared non-null.
 */
package com.anchorfree.cerberus.data

import com.squareup.moshi.Json

internal data class SignUpResponse(
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String,
    @Json(name = "errors") val errors: Map<String, String>,
    @Json(name = "data") val data: TokensResponse
)
