package com.anchorfree.hermes.data.dto

import vi.EntitlementKey

/**
 * These keys are camelCase like the property names, unlike the snake_case keys elsewhere. All four
 * amounts are required.
 */
data class TimeWallConfig(
    @EntitlementKey("additionalAmountPerAd")
    val additionalAmountPerAd: Long,
    @EntitlementKey("criticalAmount")
    val criticalAmount: Long,
    @EntitlementKey("initialFreeAmount")
    val initialFreeAmount: Long,
    @EntitlementKey("additionalAmountPerApp")
    val additionalAmountPerApp: Long
)
