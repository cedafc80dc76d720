/*
 * Converts AppsFlyerData to and from JSON. Reading accepts both keys in any order, collects them
 * into nullable locals and builds the object only once both have been found. Writing emits both
 * keys in a fixed order. Unknown keys are skipped, while a JSON null for either key or a missing
 * key throws.
 */
package com.anchorfree.appsflyertracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AppsFlyerDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppsFlyerData>() {

  /**
   * The index order here must match the when branches in fromJson: 0 is appsFlyerId and 1 is
   * isAidShareable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appsFlyerId", "isAidShareable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appsFlyerId")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAidShareable")

  override fun fromJson(
    reader: JsonReader,
  ): AppsFlyerData {
    reader.beginObject()
    var appsFlyerId: String? = null
    var isAidShareable: Boolean? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> appsFlyerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appsFlyerId", "appsFlyerId", reader)
        1 -> isAidShareable =
          booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isAidShareable", "isAidShareable", reader)
      }
    }
    reader.endObject()

    // A key that never appeared in the object leaves its local null, so missingProperty is thrown
    // here instead of building a partial object.
    return AppsFlyerData(
      appsFlyerId = appsFlyerId ?: throw missingProperty("appsFlyerId", "appsFlyerId", reader),
      isAidShareable = isAidShareable ?: throw missingProperty("isAidShareable", "isAidShareable", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: AppsFlyerData?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appsFlyerId")
    stringAdapter.toJson(writer, value_.appsFlyerId)
    writer.name("isAidShareable")
    booleanAdapter.toJson(writer, value_.isAidShareable)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity of 35 matches the result length: 21 characters for the prefix, 13 for the class
    // name and 1 for the closing parenthesis.
    return buildString(35) {
      append("GeneratedJsonAdapter(").append("AppsFlyerData").append(')')
    }
  }
}
