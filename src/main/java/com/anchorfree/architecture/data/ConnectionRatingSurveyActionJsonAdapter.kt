/*
 * Reads and writes ConnectionRatingSurveyAction as a JSON object with six fields, each handled by
 * a delegated Moshi adapter. Children go through a list adapter whose element type is this same
 * class, so nested actions are converted by Moshi's adapter for that class at every depth. Reading
 * takes fields in any order, skips unknown names and throws on an explicit null. Once the object
 * closes, it throws for any field that never appeared, because the class declares no defaults.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.product.HelpItemType
import com.squareup.moshi.internal.Util

class ConnectionRatingSurveyActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectionRatingSurveyAction>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so 0 is id and 5
     * is type; reordering this list requires matching changes there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "order",
        "message", "children", "type")

    /**
     * Shared by id, title and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "order")

    private val listOfConnectionRatingSurveyActionAdapter:
            JsonAdapter<List<ConnectionRatingSurveyAction>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, ConnectionRatingSurveyAction::class.java), emptySet(), "children")

    private val actionTypeAdapter: JsonAdapter<HelpItemType> = moshi.adapter(HelpItemType::class.java,
        emptySet(), "type")

    override fun toJson(writer: JsonWriter, value_: ConnectionRatingSurveyAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("order")
        intAdapter.toJson(writer, value_.order)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("children")
        // Each child is written through the list adapter, so a deep tree nests one JSON object per
        // level.
        listOfConnectionRatingSurveyActionAdapter.toJson(writer, value_.children)

        writer.name("type")
        actionTypeAdapter.toJson(writer, value_.type)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConnectionRatingSurveyAction {
        // Holders stay null only if their name never appeared, since explicit nulls already throw
        // inside the loop.
        var id: String? = null
        var title: String? = null
        var order: Int? = null
        var message: String? = null
        var children: List<ConnectionRatingSurveyAction>? = null
        var type: HelpItemType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated name overwrites the earlier value, so the last occurrence wins.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> order = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)
                3 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                4 -> children = listOfConnectionRatingSurveyActionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("children", "children", reader)
                5 -> type = actionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched name and skipValue drops
                    // its whole value, nested objects included, leaving the reader at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing fields are checked in parameter order, so an object lacking both id and type
        // reports id.
        return ConnectionRatingSurveyAction(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            children = children ?: throw Util.missingProperty("children", "children", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Capacity 50 is the exact length: 21 for "GeneratedJsonAdapter(", 28 for the class name, 1
     * for ')'.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ConnectionRatingSurveyAction").append(')')
    }
}
