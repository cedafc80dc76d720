/*
 * Maps the source object, which holds a single required name string, to and from
 * DwsAlert.Payload.Source. fromJson skips any other keys and fails when name is null or never
 * present. toJson writes exactly one key.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class DwsAlert_Payload_SourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DwsAlert.Payload.Source>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * 45 is exactly the length of the appended text (20 + 1 + 23 + 1 characters), so the builder
   * never has to grow.
   */
  public override fun toString(): kotlin.String = buildString(45) {
      append("GeneratedJsonAdapter").append('(').append("DwsAlert.Payload.Source").append(')') }

  public override fun fromJson(reader: JsonReader): DwsAlert.Payload.Source {
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input of {"other":1} reaches here with name still null and throws a missing-property
    // error naming name.
    return DwsAlert.Payload.Source(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DwsAlert.Payload.Source?):
      Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
