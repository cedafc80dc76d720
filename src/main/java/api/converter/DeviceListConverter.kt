/*
 * Wraps the converted device info in a DeviceList request message that carries no other field.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.DeviceListOuterClass.DeviceList

class DeviceListConverter(private val deviceInfoConverter: DeviceInfoConverter) {

    fun convert(deviceInfo: ExtendedDeviceInfo): DeviceList {
        return DeviceList.newBuilder()
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .build()
    }
}
