/*
 * Converts a JSON object holding a nested information object and a source object to and from
 * DwsAlert.Payload, handing each nested object to an adapter taken from the given Moshi at
 * construction. fromJson collects both fields in one pass over the keys and builds the payload
 * only after the closing brace, so key order in the input does not matter. toJson writes the two
 * keys in a fixed order.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class DwsAlert_PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DwsAlert.Payload>() {
  /**
   * Each name's position is its branch number in fromJson, so reordering these names means
   * renumbering the when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("information", "source")

  private val informationAdapter: JsonAdapter<DwsAlert.Payload.Information> =
      moshi.adapter(DwsAlert.Payload.Information::class.java, emptySet(), "information")

  private val sourceAdapter: JsonAdapter<DwsAlert.Payload.Source> =
      moshi.adapter(DwsAlert.Payload.Source::class.java, emptySet(), "source")

  /**
   * 38 is the exact length of the appended text (20 + 1 + 16 + 1 characters), so the builder never
   * has to grow.
   */
  public override fun toString(): kotlin.String = buildString(38) {
      append("GeneratedJsonAdapter").append('(').append("DwsAlert.Payload").append(')') }

  public override fun fromJson(reader: JsonReader): DwsAlert.Payload {
    var information: DwsAlert.Payload.Information? = null
    var source: DwsAlert.Payload.Source? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites its earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> information = informationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("information",
            "information", reader)
        1 -> source = sourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required: a key that never appeared leaves its local null and fails here,
    // while an explicit JSON null was already rejected inside the loop.
    return DwsAlert.Payload(
        information = information ?: throw Util.missingProperty("information", "information", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DwsAlert.Payload?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("information")
    informationAdapter.toJson(writer, value.information)
    writer.name("source")
    sourceAdapter.toJson(writer, value.source)
    writer.endObject()
  }
}
