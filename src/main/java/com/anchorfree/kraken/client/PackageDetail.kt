/*
 * Holds a package's id, active flag and expiration in milliseconds, with is_active defaulting to
 * false and expiration_time_ms defaulting to 0.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.vpn.PackageId

@JsonClass(generateAdapter = true)
data class PackageDetail(
    @Json(name = "id")
    val id: PackageId,
    @Json(name = "is_active")
    val isActive: Boolean = false,
    @Json(name = "expiration_time_ms")
    val expirationTimeMs: Long = 0L
)
