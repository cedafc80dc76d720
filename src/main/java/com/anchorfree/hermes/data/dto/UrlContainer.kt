package com.anchorfree.hermes.data.dto

import vi.EntitlementKey

/**
 * Unlike UpdateConfig.url under the same key, url here is required and non-null.
 */
data class UrlContainer(
    @EntitlementKey("url")
    val url: String
)
