/*
 * Builds a RestorePassword request from an email address and converted device info. The email is
 * passed through exactly as given.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.RestorePasswordOuterClass.RestorePassword

class RestorePasswordConverter(private val deviceInfoConverter: DeviceInfoConverter) {

    fun convert(deviceInfo: ExtendedDeviceInfo, email: String): RestorePassword {
        return RestorePassword.newBuilder()
            .setEmail(email)
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .build()
    }
}
