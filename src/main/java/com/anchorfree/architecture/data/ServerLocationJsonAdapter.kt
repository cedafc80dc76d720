/*
 * Reads and writes ServerLocation as a flat JSON object with Moshi, using one shared adapter for
 * the four string fields and another for the five boolean fields. fromJson records which fields
 * appeared in a bitmask. When any field is missing, it calls the Kotlin default-argument
 * constructor by reflection so that ServerLocation's own defaults fill the gaps. toJson always
 * writes all nine fields, so an object it writes takes the direct constructor path when read back.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ServerLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ServerLocation>() {
  /**
   * The index of each name here is both the case number that selectName returns and the bit
   * cleared in mask, so reordering this list means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locationCode", "title",
      "description", "carrier", "isPrivate", "isEnabled", "isBlocked",
      "isAvailableToFreeUser", "isFavorite")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "locationCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPrivate")

  /**
   * The constructor is cached after the first reflective lookup. Two threads may both look it up
   * before either stores it, and the later store then replaces the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<ServerLocation>? = null


  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ServerLocation").append(')') }

  public override fun fromJson(reader: JsonReader): ServerLocation {
    var locationCode: String? = null
    var title: String? = null
    var description: String? = null
    var carrier: String? = null
    // These placeholders are ignored whenever the field's bit stays set in mask. For example, a
    // missing isEnabled ends up true from the data class default, not false.
    var isPrivate: Boolean = false
    var isEnabled: Boolean = false
    var isBlocked: Boolean = false
    var isAvailableToFreeUser: Boolean = false
    var isFavorite: Boolean = false
    // mask starts with all bits set. Reading option i clears bit i, and any bit still set tells
    // the constructor to use that parameter's default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default. A repeated
          // key overwrites the earlier value.
          locationCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationCode",
              "locationCode", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          carrier = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carrier",
              "carrier", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          isPrivate = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivate",
              "isPrivate", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          isEnabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
              "isEnabled", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          isBlocked = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlocked",
              "isBlocked", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          isAvailableToFreeUser = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailableToFreeUser",
              "isAvailableToFreeUser", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          isFavorite = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFavorite",
              "isFavorite", reader)
          mask = mask and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // mask equals this value only when all nine low bits are cleared. Reading only locationCode
    // and carrier, for example, leaves mask at 0xfffffff6, so the reflective path runs.
    if (mask == 0xfffffe00.toInt()) {
      // All parameters with default values were read, so the direct constructor can be used
      return ServerLocation(
        locationCode = locationCode as String,
        title = title as String,
        description = description as String,
        carrier = carrier as String,
        isPrivate = isPrivate,
        isEnabled = isEnabled,
        isBlocked = isBlocked,
        isAvailableToFreeUser = isAvailableToFreeUser,
        isFavorite = isFavorite
      )
    } else {
      // default parameter detected, we use the reflective constructor
      val localConstructor: Constructor<ServerLocation> = this.constructorRef ?:
          ServerLocation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the synthetic constructor's order: the nine fields, then mask, then null
      // for the marker. Null strings and placeholder booleans are replaced by defaults wherever
      // their bits are set.
      return localConstructor.newInstance(locationCode, title, description, carrier, isPrivate,
          isEnabled, isBlocked, isAvailableToFreeUser, isFavorite, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ServerLocation?) {
    // Null values are rejected rather than written as JSON null, and nullSafe() on this adapter is
    // the way to handle nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The stored title is written even when it was derived, so reading it back keeps that exact
    // text. countryCode and secondaryCode are not written and are recomputed on construction.
    writer.name("locationCode")
    this.stringAdapter.toJson(writer, value_.locationCode)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.name("carrier")
    this.stringAdapter.toJson(writer, value_.carrier)
    writer.name("isPrivate")
    this.booleanAdapter.toJson(writer, value_.isPrivate)
    writer.name("isEnabled")
    this.booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("isBlocked")
    this.booleanAdapter.toJson(writer, value_.isBlocked)
    writer.name("isAvailableToFreeUser")
    this.booleanAdapter.toJson(writer, value_.isAvailableToFreeUser)
    writer.name("isFavorite")
    this.booleanAdapter.toJson(writer, value_.isFavorite)
    writer.endObject()
  }
}
