package com.anchorfree.hermes.data.dto

import json.EntitlementKey

/**
 * Domains come from the "domains" key; the list is non-null but may be empty.
 */
data class WireguardServers(
    @field:EntitlementKey("domains")
    val nodeDomains: List<String>
)
