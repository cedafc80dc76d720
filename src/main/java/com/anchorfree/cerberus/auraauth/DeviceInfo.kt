/*
 * Defines the device description sent as JSON, with the wire keys set by the Json annotations. It
 * implements AppInfo only for the device fields and leaves the other members unsupported. The
 * secondary constructor copies those device fields from any AppInfo and fixes the feature list to
 * a single "VPN" entry.
 */
package com.anchorfree.cerberus.auraauth

import com.squareup.moshi.Json
import app.product.AppInfo

internal data class DeviceInfo(
    @Json(name = "hash")
    override val hash: String,
    @Json(name = "name")
    override val deviceName: String,
    @Json(name = "platform")
    override val platform: String,
    @Json(name = "make")
    override val manufacturer: String,
    @Json(name = "model")
    override val model: String,
    @Json(name = "os")
    override val osName: String,
    @Json(name = "osVersion")
    override val osVersion: String,
    @Json(name = "app_name")
    override val packageName: String,
    @Json(name = "app_version")
    override val appVersion: Int,
    @Json(name = "feature")
    val feature: List<String>
) : AppInfo {

    /**
     * These getters cover AppInfo members outside the JSON payload and throw
     * UnsupportedOperationException whenever they are read. Callers may rely only on the
     * constructor fields.
     */
    override val appName: String get() {
        throw UnsupportedOperationException("not supported")
    }

    override val appVersionName: String get() {
        throw UnsupportedOperationException("not supported")
    }

    override val currency: String get() {
        throw UnsupportedOperationException("not supported")
    }

    override val language: String get() {
        throw UnsupportedOperationException("not supported")
    }

    override val storeCountry: String get() {
        throw UnsupportedOperationException("not supported")
    }

    override val bnProxyDeviceId: String get() {
        throw UnsupportedOperationException("not supported")
    }

    /**
     * Only the device getters of deviceData are read. Passing another DeviceInfo therefore never
     * touches its throwing members.
     */
    constructor(deviceData: AppInfo) : this(
        hash = deviceData.hash,
        deviceName = deviceData.deviceName,
        platform = deviceData.platform,
        manufacturer = deviceData.manufacturer,
        model = deviceData.model,
        osName = deviceData.osName,
        osVersion = deviceData.osVersion,
        packageName = deviceData.packageName,
        appVersion = deviceData.appVersion,
        feature = listOf("VPN")
    )
}
