package app.model

import app.product.AppInfo

/**
 * AppInfo members come from deviceInfo; token and signature are carried alongside it.
 */
data class ExtendedDeviceInfo(val deviceInfo: DeviceInfo, val token: String, val signature: String) : AppInfo by deviceInfo {
    // Equality is decided by the wrapped device info alone.
    override fun equals(other: Any?): Boolean = other is ExtendedDeviceInfo && deviceInfo == other.deviceInfo
    override fun hashCode(): Int = deviceInfo.hashCode()
}
