/*
 * Moshi request body that carries the reset code together with the new password.
 */
package com.anchorfree.cerberus.data

import com.squareup.moshi.Json

data class ResetPasswordRequest(
    @Json(name = "code") val code: String,
    @Json(name = "password") val password: String,
)
