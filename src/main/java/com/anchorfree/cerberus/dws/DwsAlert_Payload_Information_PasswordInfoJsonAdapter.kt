/*
 * Maps the password details object to and from DwsAlert.Payload.Information.PasswordInfo. The two
 * integer fields, password_clear and password_is_encrypted, are required, while the
 * encryption-method list and the last-characters string may be absent or null. Three adapters are
 * obtained once from Moshi and shared, with the int adapter serving both required fields. fromJson
 * defers its required checks until the object is fully read.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

public class DwsAlert_Payload_Information_PasswordInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DwsAlert.Payload.Information.PasswordInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password_clear", "password_encryption_method",
      "password_is_encrypted", "password_last_chars")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "isClear")

  /**
   * Types.newParameterizedType makes Moshi resolve an adapter for List<String> rather than for a
   * raw List.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "encryptionMethod")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lastChars")

  public override fun toString(): kotlin.String = buildString(63) {
      append("GeneratedJsonAdapter").append('(').append("DwsAlert.Payload.Information.PasswordInfo").append(')') }

  public override fun fromJson(reader: JsonReader): DwsAlert.Payload.Information.PasswordInfo {
    var isClear: Int? = null
    var encryptionMethod: List<String>? = null
    var isEncrypted: Int? = null
    var lastChars: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here aborts parsing with an unexpected-null error that names both isClear
        // and password_clear.
        0 -> isClear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClear", "password_clear", reader)
        1 -> encryptionMethod = nullableListOfStringAdapter.fromJson(reader)
        2 -> isEncrypted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEncrypted",
            "password_is_encrypted", reader)
        3 -> lastChars = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"password_clear":1,"password_is_encrypted":0} yields isClear 1 and isEncrypted 0,
    // with encryptionMethod and lastChars null; dropping password_is_encrypted throws a
    // missing-property error instead.
    return DwsAlert.Payload.Information.PasswordInfo(
        isClear = isClear ?: throw Util.missingProperty("isClear", "password_clear", reader),
        encryptionMethod = encryptionMethod,
        isEncrypted = isEncrypted ?: throw Util.missingProperty("isEncrypted", "password_is_encrypted", reader),
        lastChars = lastChars
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: DwsAlert.Payload.Information.PasswordInfo?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("password_clear")
    // Both integers go through the same intAdapter, so changing how it is obtained affects both
    // keys.
    this.intAdapter.toJson(writer, value.isClear)
    writer.name("password_encryption_method")
    this.nullableListOfStringAdapter.toJson(writer, value.encryptionMethod)
    writer.name("password_is_encrypted")
    this.intAdapter.toJson(writer, value.isEncrypted)
    writer.name("password_last_chars")
    this.nullableStringAdapter.toJson(writer, value.lastChars)
    writer.endObject()
  }
}
