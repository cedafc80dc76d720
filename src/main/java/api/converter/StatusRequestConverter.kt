/*
 * Builds a Status request whose only content is the device info converted by DeviceInfoConverter.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.StatusOuterClass.Status

class StatusRequestConverter(private val deviceInfoConverter: DeviceInfoConverter) {

    fun convert(
        deviceInfo: ExtendedDeviceInfo
    ): Status = Status.newBuilder()
        .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
        .build()
}
