/*
 * Builds the sign-out protobuf request with the converted device info and, when given, the hash of
 * a selected device.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.SignoutOuterClass.Signout

class SignoutRequestConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {

    fun convert(deviceInfo: ExtendedDeviceInfo, selectedDeviceHash: String?) =
        Signout.newBuilder()
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .run {
                // A null hash leaves the field unset, because protobuf setters reject null; in
                // that case the builder is returned unchanged.
                if (selectedDeviceHash != null) {
                    setSelectedDeviceHash(selectedDeviceHash)
                } else {
                    this
                }
            }
            .build()
}
