package com.anchorfree.hermes.data.dto

import vi.EntitlementKey

/**
 * endpoints has no default and is non-null, so a ServiceDiscovery always holds an Endpoints value.
 */
data class ServiceDiscovery(
    @EntitlementKey("endpoints")
    val endpoints: Endpoints
)
