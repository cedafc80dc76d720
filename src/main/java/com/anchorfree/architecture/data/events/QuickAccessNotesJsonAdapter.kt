/*
 * Converts QuickAccessNotes to and from a JSON object whose single key, quick_access, holds a
 * string-to-string map. Both directions hand the map itself to a map adapter obtained from the
 * supplied Moshi. This class only writes and reads the surrounding object and checks that the
 * value is present.
 */
package com.anchorfree.architecture.data.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuickAccessNotesJsonAdapter(moshi: Moshi) : JsonAdapter<QuickAccessNotes>() {

    /**
     * Lets selectName match quick_access as index 0; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quick_access")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
        emptySet(),
        "quickAccessItems",
    )

    override fun toJson(writer: JsonWriter, value_: QuickAccessNotes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quick_access")
        mapOfStringStringAdapter.toJson(writer, value_.quickAccessItems)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): QuickAccessNotes {
        var quickAccessItems: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, and a repeated key simply overwrites the earlier
                // map.
                0 -> quickAccessItems =
                    mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quickAccessItems",
                    "quick_access",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without quick_access, such as {}, throws here instead of building an instance.
        return QuickAccessNotes(
            quickAccessItems ?: throw Util.missingProperty("quickAccessItems", "quick_access", reader),
        )
    }

    /**
     * The capacity of 38 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("QuickAccessNotes").append(')')
    }
}
