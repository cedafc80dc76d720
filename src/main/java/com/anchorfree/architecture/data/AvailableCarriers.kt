/*
 * Holds a map of carriers, keyed by string, to User values; a missing JSON key yields an empty
 * map, and `empty` holds that empty form.
 */
package com.anchorfree.architecture.data

import com.anchorfree.kraken.client.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableCarriers(
    @Json(name = "carriers") val carriers: Map<String, User> = emptyMap()
) {
    companion object {
        val empty = AvailableCarriers()
    }
}
