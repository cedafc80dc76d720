/*
 * Value snapshot of one network as seen by the provider.
 */
package app.network

import android.net.Network
import app.features.NetworkType

data class NetworkInfo(
    val network: Network?,
    val networkName: String,
    val networkHash: String,
    val networkType: NetworkType,
    val isVpn: Boolean
) {
    companion object {
        /**
         * Record for no usable network, with no Network handle and type DISCONNECTED; it is the
         * relay seed and the record pushed on loss.
         */
        fun buildDisconnected(): NetworkInfo = NetworkInfo(
            network = null,
            networkName = NetworkType.DISCONNECTED.typeName,
            networkHash = "",
            networkType = NetworkType.DISCONNECTED,
            isVpn = false
        )
    }
}
