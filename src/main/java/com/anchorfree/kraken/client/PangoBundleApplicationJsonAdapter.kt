/*
 * Reads and writes PangoBundleApplication as a JSON object with snake_case keys through Moshi,
 * handing each field to a per-type adapter taken from the Moshi instance at construction. fromJson
 * matches keys by their index in options, so each branch number must follow the order of names
 * there, and unknown keys are skipped. Presence of the defaultable properties is tracked in a bit
 * mask that picks how the object is built. When all of them were read, the primary constructor is
 * called directly; otherwise a cached reflective constructor takes the mask and fills in defaults.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class PangoBundleApplicationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PangoBundleApplication>() {
  /**
   * selectName returns the position in this list, so reordering these names requires renumbering
   * every branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "price_per_month",
      "redeem_url", "deeplink", "is_new", "is_redeemed", "info_page", "next_step")

  /**
   * One String adapter serves all six text fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isNew")

  private val infoPageAdapter: JsonAdapter<InfoPage> = moshi.adapter(InfoPage::class.java, emptySet(),
      "infoPage")

  private val nextStepAdapter: JsonAdapter<PangoBundleApplication.NextStep> =
      moshi.adapter(PangoBundleApplication.NextStep::class.java, emptySet(), "nextStep")

  /**
   * Lazily filled cache of the mask-taking constructor; concurrent first calls may each look it
   * up, and whichever result is stored last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<PangoBundleApplication>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PangoBundleApplication").append(')') }

  override fun fromJson(reader: JsonReader): PangoBundleApplication {
    var appId: String? = null
    var appName: String? = null
    var appDescription: String? = null
    var appPrice: String? = null
    var appRedeemUrl: String? = null
    var appDeepLink: String? = null
    var isNew: Boolean? = null
    // Starts as a primitive false rather than null because it is passed to a Boolean parameter
    // even when absent; its mask bit then tells the constructor to use the default instead.
    var isRedeemed: Boolean = false
    var infoPage: InfoPage? = null
    var nextStep: PangoBundleApplication.NextStep? = null
    // Each cleared bit marks a property with a default value that was read from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("appId", "id", reader)
          // Clears bit 0 (value 1); name, description, price, redeem_url and deeplink clear bits 1
          // to 5 in the same way.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          appName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("appName", "name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          appDescription = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("appDescription", "description", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          appPrice = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("appPrice", "price_per_month", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          appRedeemUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("appRedeemUrl", "redeem_url", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          appDeepLink = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("appDeepLink", "deeplink", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        // is_new, info_page and next_step clear no bit, so a missing one is reported by
        // missingProperty only after the object is read, while an explicit null fails here with
        // unexpectedNull.
        6 -> isNew = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isNew", "is_new", reader)
        7 -> {
          isRedeemed = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isRedeemed", "is_redeemed", reader)
          // Clears bit 7 (0x80); bit 6 is never cleared, which is why it stays set in the
          // comparison below.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> infoPage = infoPageAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("infoPage", "info_page", reader)
        9 -> nextStep = nextStepAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("nextStep", "next_step", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 to 5 and 7 are all cleared, meaning every defaultable key appeared;
    // each cast below then receives a non-null value.
    if (mask0 == 0xffffff40.toInt()) {
      return PangoBundleApplication(
        appId = appId as String,
        appName = appName as String,
        appDescription = appDescription as String,
        appPrice = appPrice as String,
        appRedeemUrl = appRedeemUrl as String,
        appDeepLink = appDeepLink as String,
        isNew = isNew ?: throw Util.missingProperty("isNew", "is_new", reader),
        isRedeemed = isRedeemed,
        infoPage = infoPage ?: throw Util.missingProperty("infoPage", "info_page", reader),
        nextStep = nextStep ?: throw Util.missingProperty("nextStep", "next_step", reader)
      )
    } else {
      // Example: without "deeplink", bit 5 (0x20) stays set, mask0 is 0xffffff60, and this branch
      // runs.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PangoBundleApplication> = this.constructorRef ?: 
          PangoBundleApplication::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, InfoPage::class.java,
          PangoBundleApplication.NextStep::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { 
          // The lookup matches ten property types plus the int mask and the marker type, so it
          // must change whenever the constructor's parameters do.
          this.constructorRef = it }
      // Absent strings are passed as null and isRedeemed as false; set mask bits make the
      // constructor substitute defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
        appId,
        appName,
        appDescription,
        appPrice,
        appRedeemUrl,
        appDeepLink,
        isNew ?: throw Util.missingProperty("isNew", "is_new", reader),
        isRedeemed,
        infoPage ?: throw Util.missingProperty("infoPage", "info_page", reader),
        nextStep ?: throw Util.missingProperty("nextStep", "next_step", reader),
        mask0,
        null
      )
    }
  }

  /**
   * Writes all ten keys in a fixed order; a null value is rejected rather than written as JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: PangoBundleApplication?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.appName)
    writer.name("description")
    stringAdapter.toJson(writer, value_.appDescription)
    writer.name("price_per_month")
    stringAdapter.toJson(writer, value_.appPrice)
    writer.name("redeem_url")
    stringAdapter.toJson(writer, value_.appRedeemUrl)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value_.appDeepLink)
    writer.name("is_new")
    booleanAdapter.toJson(writer, value_.isNew)
    writer.name("is_redeemed")
    booleanAdapter.toJson(writer, value_.isRedeemed)
    writer.name("info_page")
    infoPageAdapter.toJson(writer, value_.infoPage)
    writer.name("next_step")
    nextStepAdapter.toJson(writer, value_.nextStep)
    writer.endObject()
  }
}
