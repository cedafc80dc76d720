package com.anchorfree.hermes.data.dto

import annotations.EntitlementKey

/**
 * Each field is filled from the entitlement key named in its annotation.
 */
data class Ads(
    @EntitlementKey("ad_interval")
    val adInterval: Long,
    @EntitlementKey("ad_placements")
    val adPlacements: Map<String, String>,
    @EntitlementKey("lat")
    val lat: Double,
    @EntitlementKey("lon")
    val lon: Double
)
