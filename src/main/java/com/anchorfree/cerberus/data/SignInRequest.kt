/*
 * Moshi sign-in body that sends the alias and the password as given.
 */
package com.anchorfree.cerberus.data

import com.squareup.moshi.Json

data class SignInRequest(
    @Json(name = "alias") val alias: String,
    @Json(name = "password") val password: String
)
