/*
 * Builds a UserRemove request whose only content is the device info produced by
 * DeviceInfoConverter.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.UserRemoveOuterClass.UserRemove

class UserRemoveConverter(private val deviceInfoConverter: DeviceInfoConverter) {

    fun convert(deviceInfo: ExtendedDeviceInfo): UserRemove {
        return UserRemove.newBuilder()
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .build()
    }
}
