/*
 * Reads and writes ConnectionSurveyReportNotes as a JSON object. The constructor resolves the
 * delegate adapters once per instance. fromJson collects values by key index into nullable locals
 * and builds the object after the object closes. Only rate is optional. Any other key that is null
 * throws unexpectedNull during the loop, and any other key that is absent throws missingProperty
 * at the end. toJson writes the five keys in the same order as options.
 */
package com.anchorfree.architecture.data.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class ConnectionSurveyReportNotesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConnectionSurveyReportNotes>() {

  /**
   * The position of each key is the index that selectName returns and that the when in fromJson
   * switches on; for example "is_finished" maps to 3, and any unlisted key maps to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("survey_id", "rate", "answer",
      "is_finished", "text_feedback")

  /**
   * Both survey_id and text_feedback use this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "surveyId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rate")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "answer")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFinished")

  override fun fromJson(reader: JsonReader): ConnectionSurveyReportNotes {
    reader.beginObject()
    var surveyId: String? = null
    var rate: Int? = null
    var answer: List<String>? = null
    // isFinished is held as a nullable Boolean so that an absent key can be told apart from false.
    var isFinished: Boolean? = null
    var textFeedback: String? = null
    // If a key is repeated, the last value read wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> surveyId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("surveyId", "survey_id", reader)
        1 -> rate = nullableIntAdapter.fromJson(reader)
        2 -> answer = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("answer", "answer",
            reader)
        3 -> isFinished = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFinished",
            "is_finished", reader)
        4 -> textFeedback = stringAdapter.fromJson(reader) ?: throw unexpectedNull("textFeedback",
            "text_feedback", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key and its whole value are consumed, so extra fields in the input are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each error names both the Kotlin property and the JSON key, for example surveyId and
    // survey_id, which ties the message back to the input.
    return ConnectionSurveyReportNotes(
        surveyId = surveyId ?: throw missingProperty("surveyId", "survey_id", reader),
        rate = rate,
        answer = answer ?: throw missingProperty("answer", "answer", reader),
        isFinished = isFinished ?: throw missingProperty("isFinished", "is_finished", reader),
        textFeedback = textFeedback ?: throw missingProperty("textFeedback", "text_feedback", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ConnectionSurveyReportNotes?) {
    // A null argument throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("survey_id")
    stringAdapter.toJson(writer, value.surveyId)
    writer.name("rate")
    // Whether a null rate keeps its key in the output depends on the writer's serializeNulls
    // setting.
    nullableIntAdapter.toJson(writer, value.rate)
    writer.name("answer")
    listOfStringAdapter.toJson(writer, value.answer)
    writer.name("is_finished")
    booleanAdapter.toJson(writer, value.isFinished)
    writer.name("text_feedback")
    stringAdapter.toJson(writer, value.textFeedback)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ConnectionSurveyReportNotes").append(')') }
}
