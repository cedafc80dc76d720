/*
 * Gson-mapped list of WireGuard node domain names, read from the domains key.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class WireguardServers(
    @field:SerializedName("domains")
    val nodeDomains: List<String>
)
