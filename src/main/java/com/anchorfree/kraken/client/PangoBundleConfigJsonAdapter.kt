/*
 * Converts a PangoBundleConfig to and from a JSON object with snake_case keys. fromJson reads keys
 * in any order into nullable locals, finds each key's slot by its index in options, and hands each
 * value to one of three nested adapters taken from the Moshi instance. Only after the object
 * closes does it build the config, so all eight keys are required and none may be JSON null.
 * toJson writes the same eight keys in a fixed order and refuses a null config.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PangoBundleConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PangoBundleConfig>() {
  /**
   * The order here must match the when branches in fromJson: index 0 is banner_text and index 7 is
   * bottom_cta_text, so reordering or inserting a name maps values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner_text",
      "header_title", "header_subtitle", "test_groups", "applications", "first_step_text",
      "last_step_text", "bottom_cta_text")

  /**
   * A single String adapter serves all six text fields in both directions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bannerText")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi picks an adapter for List<String>
   * rather than an untyped list.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "testGroups")

  private val listOfPangoBundleApplicationAdapter: JsonAdapter<List<PangoBundleApplication>> = moshi.adapter(Types.newParameterizedType(List::class.java, PangoBundleApplication::class.java), emptySet(), "applications")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): PangoBundleConfig {
    // A local that is still null after the loop means its key never appeared; a repeated key just
    // overwrites the earlier value.
    var bannerText: String? = null
    var headerTitle: String? = null
    var headerSubtitle: String? = null
    var testGroups: List<String>? = null
    var applications: List<PangoBundleApplication>? = null
    var firstStepText: String? = null
    var lastStepText: String? = null
    var bottomCtaText: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name not in it.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here with unexpectedNull, separately from an absent
        // key, which is caught after the loop.
        0 -> bannerText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bannerText",
            "banner_text", reader)
        1 -> headerTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("headerTitle",
            "header_title", reader)
        2 -> headerSubtitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "headerSubtitle", "header_subtitle", reader)
        3 -> testGroups = listOfStringAdapter.fromJson(
            reader) ?: throw unexpectedNull("testGroups", "test_groups", reader)
        4 -> applications = listOfPangoBundleApplicationAdapter.fromJson(
            reader) ?: throw unexpectedNull("applications", "applications", reader)
        5 -> firstStepText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstStepText",
            "first_step_text", reader)
        6 -> lastStepText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastStepText",
            "last_step_text", reader)
        7 -> bottomCtaText = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "bottomCtaText", "bottom_cta_text", reader)
        -1 -> { // Unknown name, skip it.
          // Dropping both the name and its whole value, nested content included, lets extra keys
          // pass without error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen fails here with missingProperty; for example, an object lacking
    // "applications" throws naming applications and that JSON key.
    return PangoBundleConfig(
        bannerText = bannerText ?: throw missingProperty("bannerText", "banner_text", reader),
        headerTitle = headerTitle ?: throw missingProperty("headerTitle", "header_title", reader),
        headerSubtitle = headerSubtitle ?: throw missingProperty("headerSubtitle",
            "header_subtitle", reader),
        testGroups = testGroups ?: throw missingProperty("testGroups", "test_groups", reader),
        applications = applications ?: throw missingProperty("applications", "applications",
            reader),
        firstStepText = firstStepText ?: throw missingProperty("firstStepText", "first_step_text",
            reader),
        lastStepText = lastStepText ?: throw missingProperty("lastStepText", "last_step_text",
            reader),
        bottomCtaText = bottomCtaText ?: throw missingProperty("bottomCtaText", "bottom_cta_text",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PangoBundleConfig?) {
    // Callers that need to write null must wrap this adapter with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key names written here match the names read through options, so a written object reads back
    // into an equal config.
    writer.beginObject()
    writer.name("banner_text")
    stringAdapter.toJson(writer, value_.bannerText)

    writer.name("header_title")
    stringAdapter.toJson(writer, value_.headerTitle)

    writer.name("header_subtitle")
    stringAdapter.toJson(writer, value_.headerSubtitle)

    writer.name("test_groups")
    listOfStringAdapter.toJson(writer, value_.testGroups)

    writer.name("applications")
    listOfPangoBundleApplicationAdapter.toJson(writer, value_.applications)

    writer.name("first_step_text")
    stringAdapter.toJson(writer, value_.firstStepText)

    writer.name("last_step_text")
    stringAdapter.toJson(writer, value_.lastStepText)

    writer.name("bottom_cta_text")
    stringAdapter.toJson(writer, value_.bottomCtaText)

    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PangoBundleConfig)"
  }
}
