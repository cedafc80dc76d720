/*
 * Builds the passwatch protobuf request, which carries only the device info mapped by
 * DeviceInfoConverter.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.PasswatchOuterClass.Passwatch

class PasswatchRequestConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {
    fun convert(deviceInfo: ExtendedDeviceInfo) = Passwatch.newBuilder()
        .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
        .build()
}
