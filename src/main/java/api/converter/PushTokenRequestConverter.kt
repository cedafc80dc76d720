/*
 * Builds the push token registration message from the token, a time zone name and device info. The
 * two strings are set unchanged, and the device info goes through the injected converter.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.PushTokenOuterClass

internal class PushTokenRequestConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {
    fun convert(token: String, tzName: String, deviceInfo: ExtendedDeviceInfo): PushTokenOuterClass.PushToken {
        return PushTokenOuterClass.PushToken.newBuilder()
            .setToken(token)
            .setTzName(tzName)
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .build()
    }
}
