package com.anchorfree.hermes.data.dto

import vi.EntitlementKey

/**
 * Both version numbers are required Ints. Only url is optional and defaults to null.
 */
data class UpdateConfig(
    @EntitlementKey("required_version")
    val requiredVersion: Int,
    @EntitlementKey("available_version")
    val availableVersion: Int,
    @EntitlementKey("url")
    val url: String? = null
)
