/*
 * Moshi sign-up body in which product is a plain string, not the Products enum.
 */
package com.anchorfree.cerberus.data

import com.squareup.moshi.Json

data class SignUpRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
    @Json(name = "product") val product: String
)
