/*
 * Reads and writes ConnectionRatingSurveySettings, where both JSON keys are optional. fromJson
 * clears one mask bit for each key it reads. It then uses the plain constructor when both keys
 * were present, and otherwise a cached default-argument constructor, so missing keys take the
 * class defaults.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConnectionRatingSurveySettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConnectionRatingSurveySettings>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "showFrequency",
      "minTimeOffset")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "showFrequency")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "minTimeOffset")

  @Volatile
  private var constructorRef: Constructor<ConnectionRatingSurveySettings>? = null

  /**
   * Capacity 52 is the exact length of the output: 21 + 30 + 1 characters.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ConnectionRatingSurveySettings").append(')') }

  override fun fromJson(reader: JsonReader): ConnectionRatingSurveySettings {
    // These 0 placeholders never reach the result for an absent key, because the still-set mask
    // bit makes the constructor use the declared default instead.
    var showFrequency: Int? = 0
    var minTimeOffset: Long? = 0L
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          showFrequency = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("showFrequency", "showFrequency", reader)
          // Bit 0 stands for showFrequency and bit 1 (0xfffffffd) for minTimeOffset.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          minTimeOffset = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("minTimeOffset", "minTimeOffset", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys read gives -1 with bits 0 and 1 cleared, which is 0xfffffffc. Example: only
    // minTimeOffset 500 gives 0xfffffffd, so bit 0 stays set and showFrequency becomes
    // Int.MAX_VALUE rather than the placeholder 0.
    return if (mask0 == 0xfffffffc.toInt()) {
      ConnectionRatingSurveySettings(
          showFrequency = showFrequency!!,
          minTimeOffset = minTimeOffset!!
      )
    } else {
      val localConstructor: Constructor<ConnectionRatingSurveySettings> = this.constructorRef ?:
          ConnectionRatingSurveySettings::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          showFrequency,
          minTimeOffset,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes both keys, even when they hold the default values.
   */
  override fun toJson(writer: JsonWriter, value_: ConnectionRatingSurveySettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showFrequency")
    intAdapter.toJson(writer, value_.showFrequency)
    writer.name("minTimeOffset")
    longAdapter.toJson(writer, value_.minTimeOffset)
    writer.endObject()
  }
}
