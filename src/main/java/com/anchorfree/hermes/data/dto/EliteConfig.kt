package com.anchorfree.hermes.data.dto

import annotations.EntitlementKey

/**
 * Holds the domain list stored under the "domains" entitlement key.
 */
data class EliteConfig(
    @EntitlementKey("domains")
    val domains: List<String>
)
