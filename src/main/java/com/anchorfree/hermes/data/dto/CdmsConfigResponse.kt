package com.anchorfree.hermes.data.dto

import annotations.EntitlementKey
import json.JsonObject

data class CdmsConfigResponse(
    @EntitlementKey("request_interval")
    val requestInterval: Long,
    @EntitlementKey("sections")
    val sections: JsonObject
) {
    // True when any section is an object that carries a "value" entry.
    fun containsUpdate(): Boolean = sections.entrySet().any {
        val section = it.value
        // Sections that are not JSON objects, such as primitives or nulls, never count as updates.
        section.isJsonObject && section.asJsonObject.has("value")
    }
}
