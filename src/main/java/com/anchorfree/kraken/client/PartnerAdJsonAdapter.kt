/*
 * Reads and writes the nine-field PartnerAd object as JSON through Moshi. On reading, it walks the
 * object's keys and matches each against a fixed name table by index. Each value is parsed with
 * one of three delegate adapters, all obtained once from the Moshi instance. Writing emits the
 * same nine keys in a fixed order. Every field is required and non-null, so a read fails on either
 * an explicit null or an absent key, and the adapter keeps no state between calls beyond its
 * delegates.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.vpn.VpnState

public class PartnerAdJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerAd>() {
  /**
   * The position of each name here is the index selectName returns, so the order must stay in step
   * with the when branches in fromJson: title is 0 and partner_name is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "icon_url",
      "cta_url", "is_dismissible", "show_when", "test_id", "test_group", "partner_name")

  /**
   * This single String adapter serves all six text fields, not only title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDismissible")

  private val vpnStateAdapter: JsonAdapter<VpnState> = moshi.adapter(VpnState::class.java,
      emptySet(), "showWhen")

  override fun fromJson(reader: JsonReader): PartnerAd {
    reader.beginObject()
    var title: String? = null
    var text: String? = null
    var iconUrl: String? = null
    var ctaUrl: String? = null
    var isDismissible: Boolean? = null
    var showWhen: VpnState? = null
    var testId: String? = null
    var testGroup: String? = null
    var partnerName: String? = null
    // A key that appears twice keeps its last value, since each branch simply reassigns its
    // variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once with unexpectedNull, for example {"title":
        // null}, while a key that is absent altogether is caught only after the object ends, by
        // missingProperty.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        2 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "icon_url", reader)
        3 -> ctaUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ctaUrl", "cta_url", reader)
        4 -> isDismissible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDismissible",
            "is_dismissible", reader)
        5 -> showWhen = vpnStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showWhen", "show_when",
            reader)
        6 -> testId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testId", "test_id", reader)
        7 -> testGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testGroup", "test_group",
            reader)
        8 -> partnerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerName",
            "partner_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed, since skipping only the name would leave the reader positioned
          // on the unknown value instead of the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any variable still null here was never present in the object, so construction stops at the
    // first missing field in declaration order.
    return PartnerAd(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader),
        ctaUrl = ctaUrl ?: throw Util.missingProperty("ctaUrl", "cta_url", reader),
        isDismissible = isDismissible ?: throw Util.missingProperty("isDismissible", "is_dismissible", reader),
        showWhen = showWhen ?: throw Util.missingProperty("showWhen", "show_when", reader),
        testId = testId ?: throw Util.missingProperty("testId", "test_id", reader),
        testGroup = testGroup ?: throw Util.missingProperty("testGroup", "test_group", reader),
        partnerName = partnerName ?: throw Util.missingProperty("partnerName", "partner_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PartnerAd?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The nine keys are written in the same order as the options table, each through the delegate
    // for its type.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("icon_url")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.name("cta_url")
    stringAdapter.toJson(writer, value.ctaUrl)
    writer.name("is_dismissible")
    booleanAdapter.toJson(writer, value.isDismissible)
    writer.name("show_when")
    vpnStateAdapter.toJson(writer, value.showWhen)
    writer.name("test_id")
    stringAdapter.toJson(writer, value.testId)
    writer.name("test_group")
    stringAdapter.toJson(writer, value.testGroup)
    writer.name("partner_name")
    stringAdapter.toJson(writer, value.partnerName)
    writer.endObject()
  }

  /**
   * The capacity of 31 is exactly the length of GeneratedJsonAdapter(PartnerAd), which is 21 + 9 +
   * 1 characters.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PartnerAd").append(')') }
}
