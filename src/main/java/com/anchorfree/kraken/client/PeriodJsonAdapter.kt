/*
 * Converts Period to and from a JSON object with the keys start_epoch_ms and end_epoch_ms, using
 * one Long delegate for both. Both keys are required: an explicit null or an absent key throws,
 * and unknown keys are skipped.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PeriodJsonAdapter(moshi: Moshi) : JsonAdapter<Period>() {
  /**
   * Index 0 is start and index 1 is end, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start_epoch_ms", "end_epoch_ms")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startEpochMs")

  override fun fromJson(reader: JsonReader): Period {
    reader.beginObject()
    var startEpochMs: Long? = null
    var endEpochMs: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> startEpochMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startEpochMs",
            "start_epoch_ms", reader)
        1 -> endEpochMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endEpochMs", "end_epoch_ms",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The two values are passed through as read, with no check that start comes before end.
    return Period(
        startEpochMs = startEpochMs ?: throw Util.missingProperty("startEpochMs", "start_epoch_ms", reader),
        endEpochMs = endEpochMs ?: throw Util.missingProperty("endEpochMs", "end_epoch_ms", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Period?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start_epoch_ms")
    longAdapter.toJson(writer, value.startEpochMs)
    writer.name("end_epoch_ms")
    longAdapter.toJson(writer, value.endEpochMs)
    writer.endObject()
  }

  /**
   * 28 is the length of GeneratedJsonAdapter(Period), which is 21 + 6 + 1.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Period").append(')') }
}
