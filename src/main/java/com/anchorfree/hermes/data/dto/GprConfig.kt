package com.anchorfree.hermes.data.dto

import serialization.EntitlementKey

/**
 * Unlike the other configs here, domains has no default value.
 */
data class GprConfig(
    @EntitlementKey("domains")
    val domains: List<String>
)
