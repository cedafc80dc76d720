package com.anchorfree.hermes.data.dto

import json.EntitlementKey

/**
 * Wraps the list under the "location_list" key; the list itself is non-null.
 */
data class VirtualLocationList(
    @field:EntitlementKey("location_list")
    val virtualLocations: List<VirtualLocation>
)
