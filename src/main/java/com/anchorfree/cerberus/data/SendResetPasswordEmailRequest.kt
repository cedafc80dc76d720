/*
 * Moshi request body that names the email for the reset-password message.
 */
package com.anchorfree.cerberus.data

import com.squareup.moshi.Json

data class SendResetPasswordEmailRequest(
    @Json(name = "email") val email: String,
)
