/*
 * Moshi adapter for ProcessedThreats that maps the JSON keys type, name, file, is_processed and
 * error to and from the five constructor parameters. On reading, fromJson records in a bit mask
 * which of the last two fields were present. It then either calls the constructor directly or
 * reflectively calls Kotlin's synthetic defaults constructor, which is looked up once and cached
 * in constructorRef. toJson always writes all five keys in the same fixed order.
 */
package com.anchorfree.antiviruscontract.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProcessedThreatsNotes_ProcessedThreatsJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessedThreatsNotes.ProcessedThreats>() {
    /**
     * The option index returned by selectName picks the branch in fromJson, so this order must
     * match the when cases: 0 is type, 1 is name (malwareName) and 2 is file
     * (fileNameOrAppNameHash).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "name", "file", "is_processed", "error"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "isProcessed"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "error"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProcessedThreatsNotes.ProcessedThreats)"
    }

    override fun fromJson(reader: JsonReader): ProcessedThreatsNotes.ProcessedThreats {
        var type: String? = null
        var malwareName: String? = null
        var fileNameOrAppNameHash: String? = null
        var isProcessed: Boolean? = false
        var error: String? = null
        reader.beginObject()
        // Every bit starts set. Bit 3 (isProcessed) and bit 4 (error) are cleared when their key
        // is read. A bit left set tells the defaults constructor to use that parameter's declared
        // default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here with unexpectedNull. A key that is absent
                    // altogether fails later with missingProperty when the object is built.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type",
                        reader
                    )
                }

                1 -> {
                    malwareName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "malwareName", "name",
                        reader
                    )
                }

                2 -> {
                    fileNameOrAppNameHash = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "fileNameOrAppNameHash", "file",
                            reader
                        )
                }

                3 -> {
                    isProcessed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isProcessed", "is_processed",
                        reader
                    )
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    // The error key may hold null and still counts as present, so its bit is
                    // cleared either way.
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE7 is -1 with bits 3 and 4 cleared, meaning both is_processed and error were
        // read. If error is missing, for example, the mask stays 0xFFFFFFF7 and the else branch
        // runs.
        return if (mask == 0xFFFFFFE7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProcessedThreatsNotes.ProcessedThreats(
                type = type
                    ?: throw Util.missingProperty("type", "type", reader),
                malwareName = malwareName
                    ?: throw Util.missingProperty("malwareName", "name", reader),
                fileNameOrAppNameHash = fileNameOrAppNameHash
                    ?: throw Util.missingProperty("fileNameOrAppNameHash", "file", reader),
                isProcessed = isProcessed!!,
                error = error
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ProcessedThreatsNotes.ProcessedThreats> =
                constructorRef ?: ProcessedThreatsNotes.ProcessedThreats::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // Arguments follow the synthetic constructor's order: the five fields, then the mask
            // selecting defaulted parameters, then the marker, passed as null.
            localConstructor.newInstance(
                type
                    ?: throw Util.missingProperty("type", "type", reader),
                malwareName
                    ?: throw Util.missingProperty("malwareName", "name", reader),
                fileNameOrAppNameHash
                    ?: throw Util.missingProperty("fileNameOrAppNameHash", "file", reader),
                isProcessed,
                error,
                mask,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProcessedThreatsNotes.ProcessedThreats?) {
        // Only non-null values can be written directly; a nullable field has to go through
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.malwareName)
        writer.name("file")
        stringAdapter.toJson(writer, value_.fileNameOrAppNameHash)
        writer.name("is_processed")
        booleanAdapter.toJson(writer, value_.isProcessed)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * The volatile field makes a cached constructor visible to other threads. Concurrent first
     * calls may each do the lookup, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProcessedThreatsNotes.ProcessedThreats>? = null
}
