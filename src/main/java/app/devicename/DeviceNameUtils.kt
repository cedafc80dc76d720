/*
 * Reads the device name from the Bluetooth name setting, then from the global device name,
 * treating null and empty values as missing.
 */
package app.devicename

import android.content.Context
import android.provider.Settings

/**
 * Retrieve device name
 * @return User customised device name or "unknown"
 */
fun Context.getDeviceName(): String {
    // Any exception from either lookup yields "unknown" instead of propagating.
    return try {
        val bluetoothName = Settings.Secure.getString(contentResolver, "bluetooth_name")
        if (!bluetoothName.isNullOrEmpty()) {
            bluetoothName
        } else {
            val devName = Settings.Global.getString(contentResolver, Settings.Global.DEVICE_NAME)
            if (!devName.isNullOrEmpty()) {
                devName
            } else {
                "unknown"
            }
        }
    } catch (t: Exception) {
        "unknown"
    }
}
