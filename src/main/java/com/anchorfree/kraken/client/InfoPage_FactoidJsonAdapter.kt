/*
 * Reads and writes a Factoid as a JSON object with three required strings: title, text and footer.
 * All three go through one shared String adapter. fromJson collects them in any order, skips
 * unknown keys, and rejects nulls and absent keys. toJson always writes them in the order title,
 * text, footer.
 */
package com.anchorfree.kraken.client

import com.anchorfree.kraken.client.InfoPage.Factoid
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoPage_FactoidJsonAdapter(moshi: Moshi) : JsonAdapter<Factoid>() {
    /**
     * Indices 0, 1 and 2 map to title, text and footer in fromJson; footer here is a plain string,
     * unlike the Footer object in InfoPage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "footer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

    override fun toString(): String = StringBuilder(38)
        .append("GeneratedJsonAdapter(").append("InfoPage.Factoid").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): Factoid {
        var title: String? = null
        var text: String? = null
        var footer: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
                // A JSON null under footer throws at once, naming footer, instead of leaving the
                // local unset.
                2 -> footer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer",
                    "footer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value of an unknown key, whether it is a scalar,
                    // an array or a nested object, so extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object has title and text but no footer, for example, this throws missingProperty
        // for footer after the object has been read.
        return Factoid(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            footer = footer ?: throw Util.missingProperty("footer", "footer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Factoid?) {
        // A null Factoid cannot be written directly; nullSafe has to wrap this adapter for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("footer")
        stringAdapter.toJson(writer, value.footer)
        writer.endObject()
    }
}
