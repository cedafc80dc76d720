/*
 * Moshi adapter that reads and writes DwsAlert as a JSON object with the keys id and payload. It
 * hands the id to Moshi's String adapter and the payload to the adapter Moshi resolves for
 * Payload. When reading, it collects each field into a nullable local, skips unknown keys, and
 * builds the alert only once the object is closed. When writing, it always emits id first and then
 * payload.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DwsAlertJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DwsAlert>() {
    /**
     * The order of these names fixes the indexes that selectName returns, which the when branches
     * in fromJson match as 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")
    private val payloadAdapter: JsonAdapter<DwsAlert.Payload> =
        moshi.adapter(DwsAlert.Payload::class.java, emptySet(), "payload")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("DwsAlert").append(')')
    }

    override fun fromJson(reader: JsonReader): DwsAlert {
        var id: String? = null
        var payload: DwsAlert.Payload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails at once, rather than at the
                // missing-property check.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> payload = payloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key is absent, its local is still null and this throws. If a key is repeated, the
        // last value read wins.
        return DwsAlert(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DwsAlert?) {
        // A null alert is rejected, so callers must wrap the adapter in nullSafe to write a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
