/*
 * Holds app, store and device details as one immutable AppInfo value, where the proxy device id,
 * store country and currency may be null.
 */
package app.product

/**
 * As a data class, two instances with identical fields compare equal and give the same hashCode.
 */
data class DeviceDataInfo(
    override val appName: String,
    override val appVersion: Int,
    override val appVersionName: String,
    override val hash: String,
    override val packageName: String,
    override val language: String,
    override val bnProxyDeviceId: String?,
    override val storeCountry: String?,
    override val currency: String?,
    override val platform: String,
    override val osVersion: String,
    override val osName: String,
    override val model: String,
    override val manufacturer: String,
    override val deviceName: String
) : AppInfo
