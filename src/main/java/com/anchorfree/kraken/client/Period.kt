/*
 * Holds a time span as two epoch-millisecond values, with a Moshi adapter generated for it.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Period(
        @Json(name = "start_epoch_ms")
        val startEpochMs: Long,
        @Json(name = "end_epoch_ms")
        val endEpochMs: Long
)
