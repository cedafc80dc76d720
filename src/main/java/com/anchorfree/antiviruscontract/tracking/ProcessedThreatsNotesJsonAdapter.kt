/*
 * Moshi adapter that writes ProcessedThreatsNotes as an object with processed_threats,
 * not_processed_threats and threats, and reads it back. Both counts go through a primitive int
 * adapter. The list goes through a List adapter for ProcessedThreats taken from the same Moshi
 * instance, so list elements are handled by whatever adapter Moshi finds for that class. Reading
 * accepts the keys in any order and ignores unknown keys, but fails on a null value or a missing
 * key.
 */
package com.anchorfree.antiviruscontract.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProcessedThreatsNotesJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessedThreatsNotes>() {
    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int>
    private val listOfProcessedThreatsAdapter: JsonAdapter<List<ProcessedThreatsNotes.ProcessedThreats>>

    init {
        options = JsonReader.Options.of("processed_threats", "not_processed_threats", "threats")
        // Integer.TYPE asks Moshi for the primitive int adapter, and both counts share it.
        intAdapter = moshi.adapter(
            Integer.TYPE,
            emptySet(),
            "processedThreatsCount"
        )
        // The list type is built from MutableList, which is java.util.List at runtime, so Moshi
        // returns its collection adapter, and that adapter hands each element to the
        // ProcessedThreats adapter.
        listOfProcessedThreatsAdapter = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, ProcessedThreatsNotes.ProcessedThreats::class.java),
            emptySet(),
            "threats"
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProcessedThreatsNotes?) {
        if (value_ == null) {
            // Null is refused here; wrap the adapter with nullSafe() to allow writing null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order: both counts first, then the threats array.
        writer.beginObject()
        writer.name("processed_threats")
        this.intAdapter.toJson(writer, value_.processedThreatsCount)
        writer.name("not_processed_threats")
        this.intAdapter.toJson(writer, value_.notProcessedThreatsCount)
        writer.name("threats")
        this.listOfProcessedThreatsAdapter.toJson(writer, value_.threats)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ProcessedThreatsNotes {
        reader.beginObject()
        var processedThreatsCount: Int? = null
        var notProcessedThreatsCount: Int? = null
        var list: List<ProcessedThreatsNotes.ProcessedThreats>? = null
        while (reader.hasNext()) {
            // selectName yields 0, 1 or 2 for the keys listed in options, and -1 for any other
            // key.
            val selectName = reader.selectName(this.options)
            when (selectName) {
                -1 -> {
                    // Unknown key: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    processedThreatsCount = this.intAdapter.fromJson(reader)
                    if (processedThreatsCount != null) {
                        continue
                    }
                    throw Util.unexpectedNull("processedThreatsCount", "processed_threats", reader)
                }
                1 -> {
                    notProcessedThreatsCount = this.intAdapter.fromJson(reader)
                    if (notProcessedThreatsCount != null) {
                        continue
                    }
                    throw Util.unexpectedNull("notProcessedThreatsCount", "not_processed_threats", reader)
                }
                2 -> {
                    // If the key repeats, each read replaces the previous value, so the last
                    // occurrence is kept.
                    list = this.listOfProcessedThreatsAdapter.fromJson(reader)
                    if (list != null) {
                        continue
                    }
                    throw Util.unexpectedNull("threats", "threats", reader)
                }
            }
        }
        reader.endObject()
        // After the object is closed, missing keys are reported in the order processed_threats,
        // not_processed_threats, threats; for example, an object with only threats fails on
        // processed_threats.
        if (processedThreatsCount == null) {
            throw Util.missingProperty("processedThreatsCount", "processed_threats", reader)
        }
        val processedCount: Int = processedThreatsCount
        if (notProcessedThreatsCount == null) {
            throw Util.missingProperty("notProcessedThreatsCount", "not_processed_threats", reader)
        }
        val notProcessedCount: Int = notProcessedThreatsCount
        return if (list != null) {
            ProcessedThreatsNotes(processedCount, notProcessedCount, list)
        } else {
            throw Util.missingProperty("threats", "threats", reader)
        }
    }

    public override fun toString(): String {
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter")
        sb.append("(ProcessedThreatsNotes)")
        return sb.toString()
    }
}
