/*
 * Lists the runtime permissions a Wi-Fi scan needs. Below Android Q this is fine location alone;
 * from Q on, background location and changing Wi-Fi state are needed as well.
 */
package wifi

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import app.ui.isPermissionGranted

@SuppressLint("InlinedApi")
fun getWifiScanPermissions(): List<String> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
    listOf(
            Manifest.permission.ACCESS_FINE_LOCATION
    )
} else {
    listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.CHANGE_WIFI_STATE
    )
}
/**
 * True only when every permission in the list for this Android version is granted.
 */
fun Context.hasWifiScanPermissions(): Boolean = getWifiScanPermissions().all(this::isPermissionGranted)
