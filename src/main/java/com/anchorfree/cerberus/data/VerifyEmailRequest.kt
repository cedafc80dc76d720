/*
 * Moshi request body that sends an email verification code under the key code.
 */
package com.anchorfree.cerberus.data

import com.squareup.moshi.Json

@SuppressWarnings("ConstructorParameterNaming")
internal data class VerifyEmailRequest(
    @Json(name = "code") val code: String
)
