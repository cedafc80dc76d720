package app.wifi

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import app.features.WifiSecurityInfo
import io.reactivex.rxjava3.core.Observable

/**
 * Reads the current Wi-Fi connection from the system's [WifiManager].
 */
class WifiNetworkManager(private val wifiManager: WifiManager) {

    /**
     * The SSID of the current connection, as the system reports it (quoted, or "<unknown ssid>"
     * without location permission). [networkId] names the network the caller was told about.
     */
    @Suppress("DEPRECATION")
    fun getCurrentSsid(networkId: String): String = wifiManager.connectionInfo?.ssid.orEmpty()

    /**
     * One value per subscription: the current network's SSID with the capabilities of its scan
     * result; nothing when the active network is not Wi-Fi. Needs the Wi-Fi scan permissions.
     */
    @SuppressLint("MissingPermission")
    fun currentWifiSecurityStreamLocal(connectivityManager: ConnectivityManager): Observable<WifiSecurityInfo> =
        Observable.defer {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Observable.empty()
            } else {
                val ssid = getCurrentSsid(connectivityManager.activeNetwork.toString())
                val scanResult = wifiManager.scanResults.orEmpty().firstOrNull { "\"${it.SSID}\"" == ssid }
                Observable.just(WifiSecurityInfo(ssid, scanResult?.capabilities.orEmpty()))
            }
        }
}
