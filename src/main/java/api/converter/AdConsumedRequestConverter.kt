/*
 * Builds the ad-consumed protobuf request from device info alone, handing the device info mapping
 * to DeviceInfoConverter.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.AdConsumedOuterClass.AdConsumed

class AdConsumedRequestConverter(private val deviceInfoConverter: DeviceInfoConverter) {
    fun convert(deviceInfo: ExtendedDeviceInfo) = AdConsumed.newBuilder()
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .build()
}
