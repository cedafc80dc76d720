/*
 * Holds device and app fields that Gson maps to and from JSON, and exposes them through the
 * AppInfo interface, imported here as DeviceInfoSource. Where an alternate is listed, Gson writes
 * the snake_case key and also accepts the camelCase one when reading; manufacturer travels under
 * "make". The secondary constructor copies the serialized values from any DeviceInfoSource, while
 * the four interface members without a backing field throw when read.
 */
package app.model

import app.product.AppInfo as DeviceInfoSource
import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName(value = "app_version", alternate = ["appVersion"])
    override val appVersion: Int,
    @SerializedName("hash")
    override val hash: String,
    @SerializedName(value = "package_name", alternate = ["packageName"])
    override val packageName: String,
    @SerializedName("model")
    override val model: String,
    @SerializedName("make")
    override val manufacturer: String,
    @SerializedName(value = "os_name", alternate = ["osName"])
    override val osName: String,
    @SerializedName("language")
    override val language: String,
    @SerializedName("device_name")
    override val deviceName: String,
    @SerializedName(value = "bn_proxy_device_id", alternate = ["bnProxyDeviceId"])
    override val bnProxyDeviceId: String?,
    @SerializedName("store_country")
    override val storeCountry: String?,
    @SerializedName("currency")
    override val currency: String?
) : DeviceInfoSource {

    /**
     * Reads only the eleven serialized properties of the source, so the source's appName,
     * appVersionName, osVersion and platform getters are never called.
     */
    constructor(deviceData: DeviceInfoSource) : this(
        appVersion = deviceData.appVersion,
        hash = deviceData.hash,
        packageName = deviceData.packageName,
        model = deviceData.model,
        manufacturer = deviceData.manufacturer,
        osName = deviceData.osName,
        language = deviceData.language,
        deviceName = deviceData.deviceName,
        bnProxyDeviceId = deviceData.bnProxyDeviceId,
        storeCountry = deviceData.storeCountry,
        currency = deviceData.currency,
    )

    // not supported
    override val appName: String
        get() = throw UnsupportedOperationException("not supported")
    /**
     * Like appName, these sit outside the primary constructor, so the generated equals, hashCode
     * and toString never touch them and never throw.
     */
    override val appVersionName: String
        get() = throw UnsupportedOperationException("not supported")
    override val osVersion: String
        get() = throw UnsupportedOperationException("not supported")
    override val platform: String
        get() = throw UnsupportedOperationException("not supported")
}
