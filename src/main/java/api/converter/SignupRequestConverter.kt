/*
 * Builds sign-up requests from an email, a password and device info. The multi-device variant also
 * sends a display group id.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.SignupMultiDeviceOuterClass.SignupMultiDevice
import proto.api.request.SignupOuterClass.Signup

internal class SignupRequestConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {

    fun convert(
        email: String,
        password: String,
        deviceInfo: ExtendedDeviceInfo
    ): Signup = Signup.newBuilder()
        .setEmail(email)
        .setPassword(password)
        .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
        .build()

    /**
     * Works like convert, except that id is sent as displayGroupId. The order of the builder calls
     * does not change the result.
     */
    fun convertMultiDevice(
        email: String,
        password: String,
        deviceInfo: ExtendedDeviceInfo,
        id: Int
    ): SignupMultiDevice = SignupMultiDevice.newBuilder()
        .setEmail(email)
        .setDisplayGroupId(id)
        .setPassword(password)
        .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
        .build()
}
