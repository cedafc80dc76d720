/*
 * Builds a DownloadAppEmailSignup request from converted device info, the caller's email address
 * and the notifications flag. The email is passed through without validation.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.DownloadAppEmailSignupOuterClass.DownloadAppEmailSignup

class DownloadAppEmailSignupConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {

    fun convert(deviceInfo: ExtendedDeviceInfo, email: String, areNotificationsAllowed: Boolean): DownloadAppEmailSignup {
        return DownloadAppEmailSignup.newBuilder()
            .setAreNotificationsAllowed(areNotificationsAllowed)
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .setEmailAddress(email)
            .build()
    }
}
