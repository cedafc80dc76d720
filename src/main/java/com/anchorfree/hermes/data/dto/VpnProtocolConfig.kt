package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only name is required; every other setting is optional and defaults to null.
 */
data class VpnProtocolConfig(
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("sections")
    val sections: List<String>? = null,
    @field:SerializedName("encryption_method")
    val encryptionMethod: String? = null,
    @field:SerializedName("shared_secret")
    val sharedSecret: String? = null,
    @field:SerializedName("port")
    val port: Int? = null
)
