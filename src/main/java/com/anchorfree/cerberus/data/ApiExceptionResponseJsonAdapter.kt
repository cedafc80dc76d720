/*
 * Moshi adapter that reads and writes ApiExceptionResponse by hand, matching the keys code and
 * message. Reading walks the object once and tracks in a bitmask whether the defaulted code field
 * appeared. It then builds the object with the plain constructor, or with the synthetic defaults
 * constructor when code was absent. That constructor is found by reflection and cached. Writing
 * emits both keys in a fixed order.
 */
package com.anchorfree.cerberus.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiExceptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiExceptionResponse>() {
    /**
     * The positions here are what selectName returns: 0 for code, 1 for message, and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "code"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )
    @Volatile
    private var constructorRef: Constructor<ApiExceptionResponse>? = null

    public override fun fromJson(reader: JsonReader): ApiExceptionResponse {
        reader.beginObject()
        var code: Int? = null
        // Bit 0 stays set while code is missing. The value -1 has all bits set, so code takes its
        // default.
        var index = -1
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, which marks code as supplied, even when its
                    // JSON value is null.
                    index = index and -2;
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    // A present key holding JSON null is rejected here rather than at
                    // construction.
                    if (message == null) {
                        throw Util.unexpectedNull(
                            "message", "message", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was given, so the plain constructor is enough, though a
        // missing message still fails.
        if (index == -2) {
            if (message != null) {
                return ApiExceptionResponse(code, message)
            }
            throw Util.missingProperty(
                "message", "message", reader
            )
        }
        var constructor: Constructor<ApiExceptionResponse>? = constructorRef
        // This is looked up once. The parameters are code, message, the int mask and the
        // default-constructor marker.
        if (constructor == null) {
            var args = arrayOf<Class<*>>(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER!!
            )
            constructor = ApiExceptionResponse::class.java.getDeclaredConstructor(*args);
            constructorRef = constructor
        }
        var paramArea = arrayOfNulls<Any?>(4)
        paramArea[0] = code
        if (message == null) {
            throw Util.missingProperty(
                "message", "message", reader
            )
        }
        paramArea[1] = message
        // With the mask still at -1, the synthetic constructor substitutes the declared default
        // null for code.
        paramArea[2] = Integer.valueOf(index)
        paramArea[3] = null

        return constructor!!.newInstance(*paramArea) as ApiExceptionResponse
    }

    public override fun toJson(writer: JsonWriter, value: ApiExceptionResponse?) {
        // Null is refused here; nullable values are left to the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("code")
            nullableIntAdapter.toJson(writer, value.code)
            writer.name("message")
            stringAdapter.toJson(writer, value.message)
            writer.endObject()
        }
    }

    public override fun toString(): String {
        return StringBuilder(42).apply {
            append("GeneratedJsonAdapter(")
            append("ApiExceptionResponse")
            append(')')
        }.toString()
    }

}
