/*
 * Flattens ExtendedDeviceInfo into the DeviceInfo protobuf that the request converters in this
 * package embed. Hardware and app fields come from the nested deviceInfo, while signature and
 * token come from the outer object.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.DeviceInfoOuterClass.DeviceInfo

class DeviceInfoConverter {

    fun convert(source: ExtendedDeviceInfo): DeviceInfo {
        val info = source.deviceInfo
        val result = DeviceInfo.newBuilder().apply {
            platform = DeviceInfo.Platform.ANDROID
            hash = info.hash
            packageName = info.packageName
            appVersion = info.appVersion
            model = info.model
            make = info.manufacturer
            osName = info.osName
            language = info.language
            signature = source.signature
            token = source.token
            // Nullable fields are set only when present, because protobuf setters reject null.
            // Absent fields keep the message default.
            info.bnProxyDeviceId?.let { bnProxyDeviceId = it }
            info.storeCountry?.let { storeCountry = it }
            info.currency?.let { currency = it }
        }.build()
        return result
    }
}
