/*
 * Immutable record of one VPN session's fields, with a default for every one and Moshi adapter
 * generation. The companion hands out one shared all-default instance.
 */
package com.anchorfree.architecture.repositories

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VpnSessionData(
    val connectionEndTime: Long = 0L,
    val sessionId: String = "",
    val sessionCaid: String = "",
    val sessionIp: String = "",
    val sessionCountry: String = "",
    val sessionDuration: Long = -1L,
    val sessionRx: Long = 0L,
    val sessionTx: Long = 0L,
    val canceled: Boolean = false
) {
    companion object {

        /**
         * Built once from all defaults: sessionDuration is -1, the other numbers are 0, and
         * canceled is false.
         */
        private val EMPTY = VpnSessionData()

        fun getEmpty() = EMPTY
    }
}
