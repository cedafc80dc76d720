/*
 * Moshi request body that sends the email address for a DWScan request.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.Json

data class DWScanRequest(
    @Json(name = "email") val email: String
)
