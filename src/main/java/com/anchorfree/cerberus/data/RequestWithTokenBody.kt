/*
 * Request body that Moshi sends with the single field refresh_token.
 */
package com.anchorfree.cerberus.data

import com.squareup.moshi.Json

data class RequestWithTokenBody(
    @Json(name = "refresh_token") val refreshToken: String
)
