/*
 * Gson-mapped protocol_list. protocolByName returns the first config whose name equals the
 * argument exactly, or null when none does.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class VpnProtocols(
    @field:SerializedName("protocol_list")
    val protocols: List<VpnProtocolConfig>
) {

    fun protocolByName(protocolName: String): VpnProtocolConfig? {
        return protocols.firstOrNull { it.name == protocolName }
    }
}
