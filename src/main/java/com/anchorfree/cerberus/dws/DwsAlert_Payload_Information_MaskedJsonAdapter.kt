/*
 * Maps the masked contact object to and from DwsAlert.Payload.Information.Masked, whose seven
 * fields are all optional strings with JSON keys equal to the property names. fromJson reads the
 * keys in any order into locals and skips unknown keys, then constructs the object after
 * endObject. toJson writes all seven keys in the same fixed order as the options list.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DwsAlert_Payload_Information_MaskedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DwsAlert.Payload.Information.Masked>() {
  /**
   * Position matters: index n matches branch n in fromJson, so "telephone" at index 4 sets
   * telephone.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "fullname", "name", "username", "telephone",
      "address", "city")

  /**
   * One adapter serves all seven fields because they share the type String?; the "email" argument
   * only names a field for Moshi's lookup diagnostics and restricts nothing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun toString(): kotlin.String = buildString(57) {
      append("GeneratedJsonAdapter").append('(').append("DwsAlert.Payload.Information.Masked").append(')') }

  public override fun fromJson(reader: JsonReader): DwsAlert.Payload.Information.Masked {
    var email: String? = null
    var fullname: String? = null
    var name: String? = null
    var username: String? = null
    var telephone: String? = null
    var address: String? = null
    var city: String? = null

    // With no required fields, an empty object {} yields a Masked whose seven properties are all
    // null, and a JSON null under any key is accepted.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> fullname = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> username = nullableStringAdapter.fromJson(reader)
        4 -> telephone = nullableStringAdapter.fromJson(reader)
        5 -> address = nullableStringAdapter.fromJson(reader)
        6 -> city = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicated key keeps only its last value, since each branch overwrites its local.
    return DwsAlert.Payload.Information.Masked(
        email = email,
        fullname = fullname,
        name = name,
        username = username,
        telephone = telephone,
        address = address,
        city = city
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: DwsAlert.Payload.Information.Masked?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("fullname")
    nullableStringAdapter.toJson(writer, value.fullname)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value.username)
    writer.name("telephone")
    nullableStringAdapter.toJson(writer, value.telephone)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.endObject()
  }
}
