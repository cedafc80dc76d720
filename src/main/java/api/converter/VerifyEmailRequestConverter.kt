/*
 * Builds the email verification request message. It carries only device info converted by the
 * injected DeviceInfoConverter, and no email is set here.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.VerifyEmailOuterClass

internal class VerifyEmailRequestConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {

    fun convert(deviceInfo: ExtendedDeviceInfo): VerifyEmailOuterClass.VerifyEmail {
        return VerifyEmailOuterClass.VerifyEmail.newBuilder()
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .build()
    }
}
