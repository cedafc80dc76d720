/*
 * Converts PangoBundleApplication.NextStep to and from a JSON object with the keys title and text,
 * both handled by one shared String adapter. Both keys are required: an explicit JSON null fails
 * with unexpectedNull as soon as it is read, while a key absent from the object fails with
 * missingProperty only after endObject. Unknown keys are skipped, and toJson writes both keys in
 * the same order.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PangoBundleApplication_NextStepJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PangoBundleApplication.NextStep>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PangoBundleApplication.NextStep").append(')') }

  override fun fromJson(reader: JsonReader): PangoBundleApplication.NextStep {
    var title: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        1 -> text = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PangoBundleApplication.NextStep(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * Rejects a null value instead of writing JSON null; callers wanting null output must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PangoBundleApplication.NextStep?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
