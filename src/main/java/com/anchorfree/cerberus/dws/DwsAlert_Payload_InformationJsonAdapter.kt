/*
 * Converts the breach information object to and from DwsAlert.Payload.Information, mapping
 * snake_case JSON keys to Kotlin properties. breach_date and masked are required, while
 * password_info may be absent or null. fromJson gathers values in one pass and checks the required
 * ones only after endObject. toJson writes the three keys in a fixed order.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.LocalDateTime

import com.squareup.moshi.internal.Util

public class DwsAlert_Payload_InformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DwsAlert.Payload.Information>() {
  private val options: JsonReader.Options = JsonReader.Options.of("breach_date", "masked", "password_info")

  /**
   * Looks up the LocalDateTime adapter registered under the DwsApiDateTime qualifier; if the Moshi
   * instance has none, the lookup fails and this class cannot be constructed.
   */
  private val localDateTimeAtDwsApiDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, setOf(DwsApiDateTime()), "breachDate")

  private val maskedAdapter: JsonAdapter<DwsAlert.Payload.Information.Masked> =
      moshi.adapter(DwsAlert.Payload.Information.Masked::class.java, emptySet(), "masked")

  /**
   * Because this adapter is nullable, a missing or JSON-null password_info simply leaves
   * passwordInfo null instead of failing.
   */
  private val nullablePasswordInfoAdapter: JsonAdapter<DwsAlert.Payload.Information.PasswordInfo?> =
      moshi.adapter(DwsAlert.Payload.Information.PasswordInfo::class.java, emptySet(),
      "passwordInfo")

  public override fun toString(): kotlin.String = buildString(50) {
      append("GeneratedJsonAdapter").append('(').append("DwsAlert.Payload.Information").append(')')
      }

  public override fun fromJson(reader: JsonReader): DwsAlert.Payload.Information {
    var breachDate: LocalDateTime? = null
    var masked: DwsAlert.Payload.Information.Masked? = null
    var passwordInfo: DwsAlert.Payload.Information.PasswordInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> breachDate = localDateTimeAtDwsApiDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("breachDate", "breach_date", reader)
        1 -> masked = maskedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("masked", "masked", reader)
        // Unlike the two required fields above, this branch applies no null check.
        2 -> passwordInfo = nullablePasswordInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"masked":{}} with no breach_date reaches here with breachDate null and throws a
    // missing-property error naming breachDate and breach_date.
    return DwsAlert.Payload.Information(
        breachDate = breachDate ?: throw Util.missingProperty("breachDate", "breach_date", reader),
        masked = masked ?: throw Util.missingProperty("masked", "masked", reader),
        passwordInfo = passwordInfo
    )
  }

  public override fun toJson(writer: JsonWriter, value: DwsAlert.Payload.Information?):
      Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("breach_date")
    localDateTimeAtDwsApiDateTimeAdapter.toJson(writer, value.breachDate)
    writer.name("masked")
    maskedAdapter.toJson(writer, value.masked)
    // A null passwordInfo is handed to the nullable adapter; whether the key then appears with a
    // null value depends on the writer's serializeNulls setting.
    writer.name("password_info")
    nullablePasswordInfoAdapter.toJson(writer, value.passwordInfo)
    writer.endObject()
  }
}
