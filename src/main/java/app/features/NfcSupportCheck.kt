/*
 * Reports whether the package manager declares the NFC system feature, checked on each call.
 */
package app.features

import android.content.pm.PackageManager

class NfcSupportCheck(private val deviceInfo: DeviceInfo) : () -> Boolean {
    override fun invoke(): Boolean {
        return deviceInfo.context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)
    }
}
