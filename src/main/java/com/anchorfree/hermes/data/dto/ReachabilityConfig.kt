package com.anchorfree.hermes.data.dto

import vi.EntitlementKey

/**
 * Both URL lists are required, with no defaults. The type does not rule out an empty list.
 */
data class ReachabilityConfig(
    @EntitlementKey("captive_urls")
    val captiveUrls: List<String>,
    @EntitlementKey("cert_urls")
    val certificateUrls: List<String>
)
