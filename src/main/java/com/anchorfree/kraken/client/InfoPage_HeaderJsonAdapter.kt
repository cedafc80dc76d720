/*
 * Converts InfoPage.Header to and from a JSON object with two required, non-null string keys,
 * "title" and "text". Both fields share a single String adapter, so any change to how that adapter
 * reads or writes strings affects both. Reading accepts the keys in any order, skips unknown names
 * and lets a repeated key overwrite the earlier value. It checks for missing keys only after the
 * closing brace.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InfoPage_HeaderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoPage.Header>() {

  private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("title", "text"))

  /**
   * The "title" argument only labels this lookup, and the same adapter also handles the text
   * field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  @OptIn(ExperimentalStdlibApi::class)
  public override fun toJson(writer: JsonWriter, value: InfoPage.Header?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)

    writer.name("text")
    this.stringAdapter.toJson(writer, value.text)

    writer.endObject()
  }

  @OptIn(ExperimentalStdlibApi::class)
  public override fun fromJson(reader: JsonReader): InfoPage.Header {
    var title: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "title" and index 1 is "text", following the order given to options.
      when (reader.selectName(this.options)) {
        0 -> {
          title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key produces its own exception, and title is checked first, so when both keys
    // are absent the error reports title.
    return InfoPage.Header(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * The capacity 37 is 21 characters for the prefix, 15 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("InfoPage.Header").append(')')
  }
}
