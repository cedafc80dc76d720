package com.anchorfree.hermes.data.dto

import annotations.EntitlementKey

/**
 * The map may be null as well as empty, so callers must handle both.
 */
data class Experiments(
    @EntitlementKey("map")
    val experimentsMap: Map<String, String>?
)
