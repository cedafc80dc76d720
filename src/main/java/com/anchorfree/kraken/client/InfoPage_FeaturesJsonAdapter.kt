/*
 * Converts InfoPage.Features to and from a JSON object with the keys "title" and "features". The
 * title goes through a String adapter and the list goes through a List<Feature> adapter, both
 * taken from the Moshi instance passed in. Reading stores each key in a nullable local and builds
 * the object only after the closing brace, so the order of keys in the input does not matter. Both
 * keys are required and may not be null, and writing always emits both.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class InfoPage_FeaturesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoPage.Features>() {

  /**
   * The position of each name in this list is what selectName returns, so it must stay in step
   * with the 0 and 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("title", "features"))

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val listOfFeatureAdapter: JsonAdapter<List<InfoPage.Features.Feature>> = moshi.adapter(Types.newParameterizedType(List::class.java, InfoPage.Features.Feature::class.java), emptySet(), "features")

  @OptIn(ExperimentalStdlibApi::class)
  public override fun toJson(writer: JsonWriter, value: InfoPage.Features?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)

    writer.name("features")
    this.listOfFeatureAdapter.toJson(writer, value.features)

    writer.endObject()
  }

  @OptIn(ExperimentalStdlibApi::class)
  public override fun fromJson(reader: JsonReader): InfoPage.Features {
    var title: String? = null
    var features: List<InfoPage.Features.Feature>? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
    // wins.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          features = this.listOfFeatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws the exception built by
    // Util.missingProperty with the reader passed for context.
    return InfoPage.Features(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        features = features ?: throw Util.missingProperty("features", "features", reader)
    )
  }

  /**
   * The capacity 39 is 21 characters for the prefix, 17 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("InfoPage.Features").append(')')
  }
}
