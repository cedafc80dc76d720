/*
 * Feeds the provider's relay: an available network is described by buildNetworkInfo, and a lost
 * one becomes the disconnected record.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import timber.log.Timber

internal class NetworkChangeCallback(
    private val provider: NetworkInfoProvider
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        with(provider) {
            val info = buildNetworkInfo(network)
            Timber.d("Network is available, info=$info")
            networkInfoRelay.accept(info)
        }
    }

    override fun onLost(network: Network) {
        // The disconnected record is pushed whichever network was lost, with no check against the
        // current one.
        super.onLost(network)
        val info = NetworkInfo.buildDisconnected()
        Timber.d("Network is NOT available, info=$info")
        provider.networkInfoRelay.accept(info)
    }
}
