/*
 * Converts InfoPage.Features.Feature to and from a JSON object with the keys "name", "type" and
 * "value". One String adapter serves both name and value, while type goes through whatever adapter
 * the same Moshi returns for FieldType. fromJson accepts the keys in any order, skips unknown
 * names and builds the Feature only after the object ends. All three keys are required and may not
 * be null, and toJson writes them in the fixed order name, type, value.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InfoPage_Features_FeatureJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoPage.Features.Feature>() {

  /**
   * selectName returns an index into this list, which the 0, 1 and 2 branches below depend on, so
   * reordering it without reordering them would misassign the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("name", "type", "value"))

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * How FieldType values look in JSON is decided entirely by the adapter Moshi supplies for that
   * type.
   */
  private val featureTypeAdapter: JsonAdapter<FieldType> = moshi.adapter(FieldType::class.java, emptySet(), "type")

  @OptIn(ExperimentalStdlibApi::class)
  public override fun toJson(writer: JsonWriter, value: InfoPage.Features.Feature?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)

    writer.name("type")
    this.featureTypeAdapter.toJson(writer, value.type)

    writer.name("value")
    this.stringAdapter.toJson(writer, value.value)

    writer.endObject()
  }

  @OptIn(ExperimentalStdlibApi::class)
  public override fun fromJson(reader: JsonReader): InfoPage.Features.Feature {
    var name: String? = null
    var type: FieldType? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          type = this.featureTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        2 -> {
          // "value__" is the property name reported in the error, and "value" is the JSON key.
          value = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InfoPage.Features.Feature(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * The capacity 47 is 21 characters for the prefix, 25 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("InfoPage.Features.Feature").append(')')
  }
}
