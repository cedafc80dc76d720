package com.anchorfree.hermes.data.dto

import json.EntitlementKey

/**
 * Maps JSON keys named in EntitlementKey; sublocations nest this same type, so locations can form
 * a tree.
 */
data class VirtualLocation(
    @field:EntitlementKey("code")
    val code: String,
    @field:EntitlementKey("available")
    val available: Boolean = true,
    @field:EntitlementKey("title")
    val title: String = "",
    @field:EntitlementKey("description")
    val description: String = "",
    @field:EntitlementKey("sublocations")
    val subLocations: List<VirtualLocation>? = null,
    @field:EntitlementKey("isAvailableToFreeUser")
    val isAvailableToFreeUser: Boolean? = false
)
