/*
 * Tracks the device's default network. Construction registers a NetworkChangeCallback, which calls
 * buildNetworkInfo and pushes each record into a BehaviorRelay, and the synchronous getters read
 * that relay's latest value. The type stream follows the relay directly, whereas the online stream
 * passes through a one-second throttled, shared replay. Wi-Fi security is checked against scan
 * permission at subscription time.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import app.features.NetworkStateRepository
import app.features.NetworkType
import app.features.WifiSecurityInfo
import app.rx.Schedulers2 as AppSchedulers
import app.ui.md5
import app.wifi.WifiNetworkManager
import com.anchorfree.architecture.exceptions.LocationPermissionsRequiredException
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import timber.log.Timber
import wifi.hasWifiScanPermissions

/**
 * Provides useful android network info.
 * Used for detecting network changes, network type, network name etc.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class NetworkInfoProvider(
    private val context: Context,
    private val connectivityManager: ConnectivityManager,
    private val telephonyManager: TelephonyManager?,
    private val wifiNetworkManager: WifiNetworkManager,
    appSchedulers: AppSchedulers
) : NetworkStateRepository {

    /**
     * Seeded with the disconnected record so it holds a value before any callback fires;
     * getNetworkInfo relies on that.
     */
    internal val networkInfoRelay: BehaviorRelay<NetworkInfo> =
        BehaviorRelay.createDefault(NetworkInfo.buildDisconnected())

    /**
     * throttleLast keeps only the last record of each one-second window, so a loss followed by a
     * reconnect within that second arrives as just the reconnect; replay(1).refCount() shares one
     * throttled subscription among subscribers.
     */
    private val cachedNetworkRelay: Observable<NetworkInfo> = networkInfoRelay.throttleLast(1, TimeUnit.SECONDS, appSchedulers.computation())
        .replay(1).refCount()

    /**
     * Declared above init, which registers it; the callback may call back into this instance once
     * registered.
     */
    private val networkCallback = NetworkChangeCallback(this)

    init {
        Timber.v("init, callback = $networkCallback")
        connectivityManager.registerNetworkCallbackCompat(networkCallback)
    }

    @SuppressLint("MissingPermission")
    private fun wifiSecurityStream(): Observable<WifiSecurityInfo> =
        if (context.hasWifiScanPermissions()) {
            wifiNetworkManager.currentWifiSecurityStreamLocal(connectivityManager)
        } else {
            Observable.error(
                LocationPermissionsRequiredException("Unable to provide info about WiFi security")
            )
        }

    internal fun buildNetworkInfo(network: Network): NetworkInfo {
        val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
        // Without capabilities or the INTERNET capability the network is reported as the
        // disconnected record, so it counts as offline.
        if (networkCapabilities == null ||
            !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        ) {
            return NetworkInfo.buildDisconnected()
        }

        val isVpn = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        // Checked in order, so Wi-Fi plus cellular gives WIFI; a network with only the VPN
        // transport is UNKNOWN with isVpn true.
        val networkType = when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                NetworkType.WIFI

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                NetworkType.CELLULAR

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                NetworkType.ETHERNET

            else -> NetworkType.UNKNOWN
        }
        val networkName = when (networkType) {
            NetworkType.CELLULAR -> getCellularCarrier()
            NetworkType.WIFI -> wifiNetworkManager.getCurrentSsid(network.toString())
            NetworkType.UNKNOWN,
            NetworkType.DISCONNECTED -> networkType.typeName
            NetworkType.ETHERNET -> NETWORK_NAME_ETHERNET
        }
        Timber.v("network name for hash: $networkName")

        // Quotes are stripped first, so a name with or without surrounding quotes hashes the same;
        // all Ethernet networks share one name and hash.
        val networkHash = networkName.replace("\"", "").md5()
        return NetworkInfo(
            network = network,
            networkName = networkName,
            networkHash = networkHash,
            networkType = networkType,
            isVpn = isVpn
        )
    }

    override fun currentNetworkTypeStream(): Observable<NetworkType> {
        // Unthrottled: each relay emission, including the current value on subscribe, is mapped
        // and logged.
        return networkInfoRelay.map(NetworkTypeMapper(this)).doOnNext(NetworkTypeLogger)
    }

    override fun currentWifiSecurityStream(): Observable<WifiSecurityInfo> {
        // Deferred so the permission check runs at each subscription, not when this method is
        // called.
        return Observable.defer(::wifiSecurityStream)
    }

    fun getNetworkInfo(): NetworkInfo {
        return requireNotNull(networkInfoRelay.value)
    }

    override fun getCellularCarrier() =
        telephonyManager?.networkOperatorName.orEmpty().ifEmpty { UNKNOWN_CELLULAR_CARRIER }

    override fun getNetworkHash() = getNetworkInfo().networkHash

    override fun getNetworkName(): String = getNetworkInfo().networkName

    override fun getNetworkType(): NetworkType = getNetworkInfo().networkType

    override fun getNetworkTypeString() = getNetworkType().typeName

    override fun isOnlineStream(): Observable<Boolean> {
        // Uses the throttled shared stream, so online state can lag the relay by up to a second.
        return (cachedNetworkRelay.map(IsOnlineMapper))
    }

    companion object {
        const val NETWORK_NAME_ETHERNET = "ETHERNET"
        const val UNKNOWN_CELLULAR_CARRIER = "UNKNOWN_CARRIER"
    }
}
