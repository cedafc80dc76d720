/*
 * Reads and writes ConnectionRatingSurvey as a JSON object with the keys surveyId, rootAction and
 * settings, passing each value to a nested adapter taken from the given Moshi instance. fromJson
 * collects the three values and records in a bit mask whether settings appeared. It then calls
 * either the plain constructor or a cached reflective constructor that fills in the class default
 * for settings. toJson always writes all three keys.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConnectionRatingSurveyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConnectionRatingSurvey>() {

  /**
   * The key order fixes the indices that selectName returns in fromJson: 0 is surveyId, 1 is
   * rootAction, 2 is settings, and -1 is an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "surveyId",
      "rootAction",
      "settings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "surveyId")

  private val connectionRatingSurveyActionAdapter:
      JsonAdapter<ConnectionRatingSurveyAction> =
      moshi.adapter(ConnectionRatingSurveyAction::class.java, emptySet(), "rootAction")

  private val connectionRatingSurveySettingsAdapter:
      JsonAdapter<ConnectionRatingSurveySettings> =
      moshi.adapter(ConnectionRatingSurveySettings::class.java, emptySet(), "settings")

  /**
   * Caches the default-argument constructor; volatile so a lookup done on one thread is seen by
   * others, and a race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ConnectionRatingSurvey>? = null

  /**
   * Capacity 44 is the exact length of the output: 21 + 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConnectionRatingSurvey").append(')') }

  override fun fromJson(reader: JsonReader): ConnectionRatingSurvey {
    var surveyId: String? = null
    var rootAction: ConnectionRatingSurveyAction? = null
    var settings: ConnectionRatingSurveySettings? = null
    // All bits set means every defaultable parameter still needs its default; bit 2 stands for
    // settings, the third constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while an absent required key fails
        // after the loop with missingProperty.
        0 -> surveyId = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("surveyId", "surveyId", reader)
        1 -> rootAction = connectionRatingSurveyActionAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("rootAction", "rootAction", reader)
        2 -> {
          settings = connectionRatingSurveySettingsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("settings", "settings", reader)
          // The bit is cleared only after a non-null settings was stored, so settings!! below
          // cannot fail.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with settings present, mask0 is -1 with bit 2 cleared, which equals 0xfffffffb, so
    // the plain constructor runs; without settings, mask0 stays -1 and the else branch runs.
    return if (mask0 == 0xfffffffb.toInt()) {
      ConnectionRatingSurvey(
          surveyId = surveyId ?: throw Util.missingProperty("surveyId", "surveyId", reader),
          rootAction = rootAction ?: throw Util.missingProperty("rootAction", "rootAction",
              reader),
          settings = settings!!
      )
    } else {
      // Kotlin's synthetic constructor takes the mask and a marker argument; a set bit makes it
      // use the declared default, so the null passed for settings is replaced.
      val localConstructor: Constructor<ConnectionRatingSurvey> = this.constructorRef ?:
          ConnectionRatingSurvey::class.java.getDeclaredConstructor(String::class.java,
          ConnectionRatingSurveyAction::class.java, ConnectionRatingSurveySettings::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          surveyId ?: throw Util.missingProperty("surveyId", "surveyId", reader),
          rootAction ?: throw Util.missingProperty("rootAction", "rootAction", reader),
          settings,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key each time, even when settings equals its default; a null value throws unless
   * the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ConnectionRatingSurvey?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("surveyId")
    stringAdapter.toJson(writer, value_.surveyId)
    writer.name("rootAction")
    connectionRatingSurveyActionAdapter.toJson(writer, value_.rootAction)
    writer.name("settings")
    connectionRatingSurveySettingsAdapter.toJson(writer, value_.settings)
    writer.endObject()
  }
}
