/*
 * Converts one scan threat entry to and from a JSON object with the keys type, name and file.
 * Writing emits the three strings in that fixed order. Reading accepts the keys in any order and
 * skips unknown ones, but needs all three to be present and non-null before it builds the entry.
 */
package com.anchorfree.antiviruscontract.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ScanEndNotes_ScanEndNotesThreatJsonAdapter(moshi: Moshi) : JsonAdapter<ScanEndNotes.ScanEndNotesThreat>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        // The position of each key here is the index selectName returns below: type is 0, name is
        // 1 and file is 2.
        options = JsonReader.Options.of("type", "name", "file")
        // One String adapter serves all three fields, since every property is a non-null String.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "type")
    }

    override fun toJson(writer: JsonWriter, value_: ScanEndNotes.ScanEndNotesThreat?) {
        if (value_ == null) {
            // Null is rejected rather than written as JSON null, so callers that need nulls must
            // use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.malwareName)
        writer.name("file")
        this.stringAdapter.toJson(writer, value_.fileNameOrAppNameHash)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ScanEndNotes.ScanEndNotesThreat {
        reader.beginObject()
        var type: String? = null
        var malwareName: String? = null
        var fileNameOrAppNameHash: String? = null
        while (reader.hasNext()) {
            // Returns the matching key's index in options, or -1 when the key is not one of the
            // three.
            val selectName = reader.selectName(this.options)
            if (selectName == -1) {
                // Unknown key: skip it together with its value
                reader.skipName()
                reader.skipValue()
            } else if (selectName == 0) {
                // A later duplicate key overwrites an earlier value, so the last occurrence wins,
                // and an explicit JSON null throws at once.
                type = this.stringAdapter.fromJson(reader)
                if (type != null) {
                    continue
                }
                throw Util.unexpectedNull("type", "type", reader)
            } else if (selectName == 1) {
                malwareName = this.stringAdapter.fromJson(reader)
                if (malwareName != null) {
                    continue
                }
                throw Util.unexpectedNull("malwareName", "name", reader)
            } else if (selectName != 2) {
                continue
            } else {
                fileNameOrAppNameHash = this.stringAdapter.fromJson(reader)
                if (fileNameOrAppNameHash != null) {
                    continue
                }
                throw Util.unexpectedNull("fileNameOrAppNameHash", "file", reader)
            }
        }
        reader.endObject()
        // Missing keys are only detected after the whole object is consumed. The checks run in the
        // order type, name, file, so the first absent one is the one reported.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (malwareName == null) {
            throw Util.missingProperty("malwareName", "name", reader)
        }
        if (fileNameOrAppNameHash != null) {
            return ScanEndNotes.ScanEndNotesThreat(type, malwareName, fileNameOrAppNameHash)
        }
        throw Util.missingProperty("fileNameOrAppNameHash", "file", reader)
    }

    public override fun toString(): String {
        val sb = StringBuilder(53)
        sb.append("GeneratedJsonAdapter")
        sb.append("(ScanEndNotes.ScanEndNotesThreat)")
        return sb.toString()
    }
}
