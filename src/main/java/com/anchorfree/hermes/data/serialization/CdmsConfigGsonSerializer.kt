/*
 * Converts CdmsConfig to and from a JSON object with the keys request_interval, sections and
 * source, handing the nested sections and source values to the Gson context so the adapters
 * registered for SectionList and CdmsSource do that work. Both directions use the same key
 * constants, so a config written by serialize reads back through deserialize.
 */
package com.anchorfree.hermes.data.serialization

import com.anchorfree.hermes.data.dto.CdmsConfig
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import app.data.SectionList
import tracking.source.CdmsSource
import java.lang.reflect.Type

internal class CdmsConfigGsonSerializer :
    JsonSerializer<CdmsConfig>,
    JsonDeserializer<CdmsConfig> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CdmsConfig {
        val jsonObject = json.asJsonObject

        // A missing request_interval or sections key makes get return null, and this line or the
        // next then throws, so both keys are required.
        val duration = jsonObject.get(KEY_REQUEST_DURATION).asLong
        val sections = jsonObject.get(KEY_SECTIONS).asJsonObject
        val sectionList = context.deserialize<SectionList>(sections, SectionList::class.java)
        val source = context.deserialize<CdmsSource>(jsonObject.get(KEY_SOURCE), CdmsSource::class.java)
        // The context returns null when the source key is absent, and in that case the constructor
        // without a source is used rather than passing null.
        return if (source != null) {
            CdmsConfig(duration, sectionList, source)
        } else {
            CdmsConfig(duration, sectionList)
        }
    }

    override fun serialize(src: CdmsConfig, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.add(KEY_REQUEST_DURATION, JsonPrimitive(src.requestInterval))
        jsonObject.add(KEY_SECTIONS, context.serialize(src.sectionList))
        jsonObject.add(KEY_SOURCE, context.serialize(src.source))

        return jsonObject
    }

    internal companion object {

        private const val KEY_REQUEST_DURATION = "request_interval"
        private const val KEY_SECTIONS = "sections"
        private const val KEY_SOURCE = "source"
    }
}
