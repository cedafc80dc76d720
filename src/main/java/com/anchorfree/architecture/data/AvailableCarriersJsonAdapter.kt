/*
 * Converts AvailableCarriers to and from a JSON object with one "carriers" field, handing the map
 * itself to Moshi's adapter for Map<String, User>. Writing always emits the field. Reading skips
 * unknown names, rejects an explicit null, and records in a bit mask whether the field appeared.
 * If it did, the plain constructor is called; if not, the Kotlin default-arguments constructor is
 * found once by reflection, cached, and invoked so the default empty map applies.
 */
package com.anchorfree.architecture.data

import com.anchorfree.kraken.client.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AvailableCarriersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailableCarriers>() {

    private val options: JsonReader.Options = JsonReader.Options.of("carriers")

    private val mapOfStringUserAdapter: JsonAdapter<Map<String, User>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java, User::class.java
            ),
            emptySet(), "carriers"
        )

    /**
     * Volatile so that a constructor cached by one thread is visible to others; racing first calls
     * just repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AvailableCarriers>? = null

    override fun toJson(writer: JsonWriter, value_: AvailableCarriers?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("carriers")
        mapOfStringUserAdapter.toJson(writer, value_.carriers)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AvailableCarriers {
        var carriers: Map<String, User?>? = null
        // Bit 0 set means carriers still needs its default; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carriers = mapOfStringUserAdapter.fromJson(reader)
                    if (carriers == null) {
                        throw Util.unexpectedNull("carriers", "carriers", reader)
                    }
                    // Clears bit 0: -1 and -2 gives -2 (binary ...1110), marking carriers as
                    // supplied.
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the only defaultable field was present, so the direct constructor is enough.
        return if (mask0 == -2) {
            AvailableCarriers(
                carriers = carriers as Map<String, User>
            )
        } else {
            // The synthetic constructor takes the argument, a mask of which parameters to replace
            // with defaults, and a marker; mask -1 with a null carriers makes it substitute
            // emptyMap().
            val localConstructor: Constructor<AvailableCarriers> =
                this.constructorRef ?: AvailableCarriers::class.java.getDeclaredConstructor(
                    Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                carriers,
                mask0,
                null
            )
        }
    }

    /**
     * Capacity 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for the class name, 1
     * for ')'.
     */
    override fun toString(): String = buildString(
            capacity = 39
        ) {
            append("GeneratedJsonAdapter(").append("AvailableCarriers").append(')')
        }
}
