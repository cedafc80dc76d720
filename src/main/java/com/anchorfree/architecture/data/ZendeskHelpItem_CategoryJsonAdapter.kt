/*
 * Converts JSON objects to and from Category values for Moshi. It hands the sections array to
 * Moshi's adapter for List<Section>, which resolves an adapter for each Section element. Both
 * fields are required and have no defaults, so fromJson calls the primary constructor directly,
 * with no mask or reflection. A key given as null and a key left out both throw, but with
 * different errors.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ZendeskHelpItem_CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<`ZendeskHelpItem$Category`>() {
    /**
     * Index 0 is id and 1 is sections, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sections")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Types.newParameterizedType builds List<Section> at runtime, because a plain class literal
     * loses the element type.
     */
    private val listOfSectionAdapter: JsonAdapter<List<`ZendeskHelpItem$Section`>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, `ZendeskHelpItem$Section`::class.java), emptySet(), "sections")

    override fun fromJson(reader: JsonReader): `ZendeskHelpItem$Category` {
        reader.beginObject()
        var categoryId: Long? = null
        var sections: List<`ZendeskHelpItem$Section`>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categoryId = longAdapter.fromJson(reader)
                    if (categoryId == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    sections = listOfSectionAdapter.fromJson(reader)
                    // An empty JSON array is accepted as an empty list. Only a JSON null throws
                    // here.
                    if (sections == null) {
                        throw Util.unexpectedNull("sections", "sections", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These Elvis throws catch keys that never appeared. Unknown keys skipped above do not
        // count. Example: {"id":3} throws missingProperty for sections.
        return `ZendeskHelpItem$Category`(
            categoryId = categoryId ?: throw Util.missingProperty("id", "id", reader),
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: `ZendeskHelpItem$Category`?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.categoryId)
        writer.name("sections")
        // Sections are written as a JSON array through the same list adapter, so the output keeps
        // their order.
        listOfSectionAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ZendeskHelpItem.Category").append(')') }
}
