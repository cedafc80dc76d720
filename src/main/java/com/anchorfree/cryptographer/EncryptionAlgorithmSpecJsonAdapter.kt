/*
 * Reads and writes EncryptionAlgorithmSpec as a JSON object keyed by its property names. fromJson
 * walks the object once and routes each value by its options index to a string or nullable-Int
 * adapter. It also records in mask0 whether ivSize appeared. If it did, the primary constructor is
 * called. Otherwise a Kotlin defaults constructor, looked up by reflection and cached in
 * constructorRef, lets ivSize take its declared default. toJson writes all four keys in a fixed
 * order.
 */
package com.anchorfree.cryptographer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class EncryptionAlgorithmSpecJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptionAlgorithmSpec>() {

  /**
   * The order fixes the indices selectName returns: 0 keyAlgorithm, 1 blockMode, 2 padding, 3
   * ivSize, and -1 for anything else.
   */
  private val options = JsonReader.Options.of("keyAlgorithm", "blockMode", "padding", "ivSize")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "keyAlgorithm")

  private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "ivSize")

  @Volatile
  private var constructorRef: Constructor<EncryptionAlgorithmSpec>? = null

  override fun fromJson(reader: JsonReader): EncryptionAlgorithmSpec {
    var keyAlgorithm: String? = null
    var blockMode: String? = null
    var padding: String? = null
    var ivSize: Int? = null
    // All bits set means every defaulted parameter keeps its default; bit 3 stands for ivSize, the
    // fourth constructor parameter.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required string fails at once, and a repeated key overwrites the
        // earlier value.
        0 -> keyAlgorithm = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "keyAlgorithm", "keyAlgorithm",
                reader
            )
        1 -> blockMode = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("blockMode", "blockMode", reader)
        2 -> padding = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("padding", "padding", reader)
        3 -> {
                     ivSize = nullableIntAdapter.fromJson(reader)
                     // Clear the bit of the defaulted ivSize parameter
                     mask0 = 0xfffffff7.toInt()
                   }
        -1 -> {
          // Unknown keys are dropped together with their values so that parsing can continue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Every defaulted parameter was read, so the primary constructor can be used
    if (mask0 == -9){
      // Example: when ivSize is present, mask0 is -1 with bit 3 (value 8) cleared, which is -9, so
      // this branch runs; a missing required key still throws here.
      return EncryptionAlgorithmSpec(
          keyAlgorithm = keyAlgorithm
              ?: throw Util.missingProperty("keyAlgorithm",
                "keyAlgorithm", reader),
          blockMode = blockMode
              ?: throw Util.missingProperty("blockMode", "blockMode",
                reader),
          padding = padding ?: throw Util.missingProperty("padding",
              "padding", reader),
          ivSize = ivSize
      )
    }

    // Reached only when ivSize was absent; the constructor takes the three strings, ivSize, the
    // mask and a marker, and concurrent first calls may each look it up.
    val localConstructor: Constructor<EncryptionAlgorithmSpec>? = this.constructorRef
        ?: EncryptionAlgorithmSpec::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    val localConstructorSafe = localConstructor!!
    val result = localConstructorSafe.newInstance(
      keyAlgorithm ?: throw Util.missingProperty("keyAlgorithm",
        "keyAlgorithm", reader),
      blockMode ?: throw Util.missingProperty("blockMode", "blockMode",
        reader),
      padding ?: throw Util.missingProperty("padding", "padding", reader),
      ivSize,
      mask0,
      null
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value_: EncryptionAlgorithmSpec?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("keyAlgorithm")
    stringAdapter.toJson(writer, value_.keyAlgorithm)
    writer.name("blockMode")
    stringAdapter.toJson(writer, value_.blockMode)
    writer.name("padding")
    stringAdapter.toJson(writer, value_.padding)
    writer.name("ivSize")
    nullableIntAdapter.toJson(writer, value_.ivSize)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(45) {
      append("GeneratedJsonAdapter(").append("EncryptionAlgorithmSpec").append(')')
    }
  }
}
