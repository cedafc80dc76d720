package com.anchorfree.hermes.data.dto

import json.EntitlementKey

/**
 * Only name is required; every other setting is optional and defaults to null.
 */
data class VpnProtocolConfig(
    @field:EntitlementKey("name")
    val name: String,
    @field:EntitlementKey("sections")
    val sections: List<String>? = null,
    @field:EntitlementKey("encryption_method")
    val encryptionMethod: String? = null,
    @field:EntitlementKey("shared_secret")
    val sharedSecret: String? = null,
    @field:EntitlementKey("port")
    val port: Int? = null
)
