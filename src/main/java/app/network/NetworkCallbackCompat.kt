/*
 * Registers a default-network callback; only on Android 11 is the call wrapped so its exception is
 * discarded.
 */
package app.network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.os.Build

@SuppressLint("NewApi")
fun ConnectivityManager.registerNetworkCallbackCompat(callback: ConnectivityManager.NetworkCallback) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
        // On Android 11 any failure of the registration is swallowed
        registerDefaultNetworkCallbackWithSuppressingForAndroid11(callback)
    } else {
        registerDefaultNetworkCallback(callback)
    }
}

@SuppressLint("NewApi")
private fun ConnectivityManager.registerDefaultNetworkCallbackWithSuppressingForAndroid11(
    callback: ConnectivityManager.NetworkCallback
) {
    // The Result from runCatching is dropped, so the caller cannot tell whether registration
    // succeeded.
    runCatching {
        registerDefaultNetworkCallback(callback)
    }
}
