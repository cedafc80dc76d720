/*
 * Builds the ad-config protobuf request, whose only field set here is the device info produced by
 * the injected DeviceInfoConverter.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.AdConfigOuterClass.AdConfig

class AdConfigRequestConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {
    fun convert(deviceInfo: ExtendedDeviceInfo) = AdConfig.newBuilder()
        .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
        .build()
}
