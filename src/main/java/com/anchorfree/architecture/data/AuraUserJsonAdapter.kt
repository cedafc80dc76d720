/*
 * Converts AuraUser to and from JSON. fromJson reads keys in any order, skips unknown ones and
 * throws on a JSON null value, while mask0 records which of the three defaulted parameters were
 * present. When all three were read, it calls the primary constructor. Otherwise it calls the
 * defaults constructor, which is looked up once by reflection and then cached, and passes the mask
 * so that absent parameters take their declared defaults. email, refreshToken and accessToken are
 * required on both paths, and toJson writes all six keys in a fixed order.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.product.FeatureType

internal class AuraUserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuraUser>() {

  private val options: JsonReader.Options = JsonReader.Options.of("email",
    "isVerified",
    "isAllowed",
    "refreshToken",
    "accessToken",
    "features")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isVerified")
  private val setOfFeaturesAdapter: JsonAdapter<Set<FeatureType>> =
    moshi.adapter(Types.newParameterizedType(Set::class.java, FeatureType::class.java),
      emptySet(), "features")

  @Volatile
  private var constructorRef: Constructor<AuraUser>? = null

  override fun fromJson(reader: JsonReader): AuraUser {
    var email: String? = null
    // The defaulted flags start as false rather than null, so they are non-null when passed to the
    // primitive Boolean parameters of the defaults constructor.
    var isVerified: Boolean? = false
    var isAllowed: Boolean? = false
    var refreshToken: String? = null
    var accessToken: String? = null
    var features: Set<FeatureType>? = null
    // Starts with all bits set. Reading a defaulted parameter clears the bit for its position: 0x2
    // for isVerified, 0x4 for isAllowed and 0x20 for features.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
        1 -> {
          isVerified = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isVerified", "isVerified", reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          isAllowed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isAllowed", "isAllowed", reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> refreshToken =
          stringAdapter.fromJson(reader) ?: throw unexpectedNull("refreshToken", "refreshToken", reader)

        4 -> accessToken =
          stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken", "accessToken", reader)

        5 -> {
          features = setOfFeaturesAdapter.fromJson(reader) ?: throw unexpectedNull("features", "features", reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffd9 is -1 with the bits 0x26 cleared, meaning all three defaulted keys were seen. For
    // example, JSON without features leaves mask0 at 0xfffffff9, so bit 0x20 is still set and the
    // else branch runs.
    if (mask0 == 0xffffffd9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AuraUser(
        email = email ?: throw missingProperty("email", "email", reader),
        isVerified = isVerified!!,
        isAllowed = isAllowed!!,
        refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refreshToken", reader),
        accessToken = accessToken ?: throw missingProperty("accessToken", "accessToken", reader),
        features = features!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AuraUser> = this.constructorRef ?:
      AuraUser::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Set::class.java,
          Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask makes the constructor use the default for every parameter whose bit is still set,
      // so a features value that is still null becomes an empty set; the final null fills the
      // marker parameter.
      return localConstructor.newInstance(
        email ?: throw missingProperty("email", "email", reader),
        isVerified,
        isAllowed,
        refreshToken ?: throw missingProperty("refreshToken", "refreshToken", reader),
        accessToken ?: throw missingProperty("accessToken", "accessToken", reader),
        features,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AuraUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("isVerified")
    booleanAdapter.toJson(writer, value_.isVerified)
    writer.name("isAllowed")
    booleanAdapter.toJson(writer, value_.isAllowed)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("features")
    setOfFeaturesAdapter.toJson(writer, value_.features)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("AuraUser").append(')')
  }
}
