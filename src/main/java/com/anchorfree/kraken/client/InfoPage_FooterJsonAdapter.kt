/*
 * Converts InfoPage.Footer to and from a JSON object holding one required, non-null string key,
 * "text". Reading skips every other key, keeps the last "text" it sees and throws after the object
 * ends if none was found.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InfoPage_FooterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoPage.Footer>() {

  /**
   * Only index 0 can match here, and every other name yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("text"))

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  @OptIn(ExperimentalStdlibApi::class)
  public override fun toJson(writer: JsonWriter, value: InfoPage.Footer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    this.stringAdapter.toJson(writer, value.text)

    writer.endObject()
  }

  @OptIn(ExperimentalStdlibApi::class)
  public override fun fromJson(reader: JsonReader): InfoPage.Footer {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-key check, so the whole object is consumed even when the
    // exception follows.
    reader.endObject()
    return InfoPage.Footer(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * The capacity 37 is 21 characters for the prefix, 15 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("InfoPage.Footer").append(')')
  }
}
