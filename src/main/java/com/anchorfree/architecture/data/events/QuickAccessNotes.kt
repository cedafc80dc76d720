/*
 * Stores quick-access locations as a string map serialized under "quick_access". The secondary
 * constructor turns a list of ServerLocation into that map, and toJson serializes it with a new
 * adapter on each call.
 */
package com.anchorfree.architecture.data.events

import com.anchorfree.architecture.data.ServerLocation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.util.Locale

@JsonClass(generateAdapter = true)
data class QuickAccessNotes(
    @Json(name = "quick_access") val quickAccessItems: Map<String, String>
) {

    constructor(
        quickAccessItems: List<ServerLocation>
    ) : this(quickAccessItems.toQuickAccessMap())

    fun toJson(moshi: Moshi): String =
        QuickAccessNotesJsonAdapter(moshi).toJson(this)

    companion object {

        // Keys are 1-based positions, values are lower-cased location codes.
        private fun List<ServerLocation>.toQuickAccessMap(): Map<String, String> =
            mapIndexed { index, quickAccessItem ->
                index.inc().toString() to quickAccessItem.locationCode.lowercase(Locale.US)
            }.toMap()
    }
}
