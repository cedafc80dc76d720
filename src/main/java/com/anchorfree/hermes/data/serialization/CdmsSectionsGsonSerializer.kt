/*
 * Turns a SectionList into a JSON object keyed by section name, and back again. Reading starts
 * from an empty SectionList and lets withSectionsJson fill it. Writing wraps each section in an
 * object that holds its value and its meta, and puts the experiment inside the value when the
 * value is an object.
 */
package com.anchorfree.hermes.data.serialization

import com.anchorfree.hermes.data.dto.Experiment
import app.data.SectionList
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class CdmsSectionsGsonSerializer : JsonSerializer<SectionList>, JsonDeserializer<SectionList> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): SectionList {
        val emptyList = SectionList(emptyMap(), emptyMap(), emptyMap())
        return emptyList.withSectionsJson(json.asJsonObject)
    }

    override fun serialize(
        src: SectionList,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        val json = JsonObject()
        src.sectionsMap.entries.forEach { entry ->
            val sectionJson = JsonObject()
            // A String value is parsed as JSON text rather than written as a quoted string, so
            // "{\"on\":true}" under key "ads", with no experiment or meta, becomes
            // {"ads":{"value":{"on":true},"meta":{}}}.
            val valueJson: JsonElement = when (val value = entry.value) {
                is String -> JsonParser.parseString(value)
                else -> context.serialize(value)
            }
            // The experiment is attached only when the value is a JSON object; arrays and
            // primitives are written without it.
            if (valueJson is JsonObject) {
                src.experimentsMap[entry.key]?.let { experiment: Experiment ->
                    (valueJson.asJsonObject).add(KEY_EXPERIMENT, context.serialize(experiment))
                }
            }

            sectionJson.add(KEY_VALUE, valueJson)

            val meta = src.metadataMap[entry.key] ?: JsonObject()
            sectionJson.add(KEY_META, meta)

            json.add(entry.key, sectionJson)
        }
        return json
    }

    private companion object {
        private const val KEY_VALUE = "value"
        private const val KEY_META = "meta"
        private const val KEY_EXPERIMENT = "experiment"
    }
}
