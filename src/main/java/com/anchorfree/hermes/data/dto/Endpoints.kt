package com.anchorfree.hermes.data.dto

import annotations.EntitlementKey

/**
 * Holds the direct endpoint list stored under the "direct" entitlement key.
 */
data class Endpoints(
    @EntitlementKey("direct")
    val direct: List<String>
)
