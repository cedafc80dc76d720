/*
 * Reads and writes a Description as a JSON object that holds two required strings, title and text,
 * both handled by one String adapter. fromJson accepts the keys in any order and skips unknown
 * ones, while toJson writes title and then text.
 */
package com.anchorfree.kraken.client

import com.anchorfree.kraken.client.InfoPage.Description
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoPage_DescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Description>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text")

    /**
     * This single String adapter serves both title and text, although only the "title" label is
     * passed to Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

    override fun toString(): String = StringBuilder(42)
        .append("GeneratedJsonAdapter(").append("InfoPage.Description").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): Description {
        var title: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // 0 selects title and 1 selects text; for {"text":"b","title":"a"} the loop fills text
            // first and then title, and the result is the same Description.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing title or text throws here, after the whole object has been consumed, naming
        // the absent key.
        return Description(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Description?) {
        // A null Description cannot be written directly; this adapter has to be wrapped with
        // nullSafe for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
