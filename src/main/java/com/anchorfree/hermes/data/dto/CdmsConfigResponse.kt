package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class CdmsConfigResponse(
    @SerializedName("request_interval")
    val requestInterval: Long,
    @SerializedName("sections")
    val sections: JsonObject
) {
    // True when any section is an object that carries a "value" entry.
    fun containsUpdate(): Boolean = sections.entrySet().any {
        val section = it.value
        // Sections that are not JSON objects, such as primitives or nulls, never count as updates.
        section.isJsonObject && section.asJsonObject.has("value")
    }
}
