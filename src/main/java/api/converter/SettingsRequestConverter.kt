/*
 * Builds a settings protobuf request holding exactly one user setting, made by
 * UserSettingConverter from the ads-enabled flag, plus the converted device info.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.SettingsOuterClass.Settings

class SettingsRequestConverter(
    private val userSettingConverter: UserSettingConverter,
    private val deviceInfoConverter: DeviceInfoConverter
) {

    fun convert(adsEnabled: Boolean, deviceInfo: ExtendedDeviceInfo) = Settings.newBuilder()
        .addSettings(userSettingConverter.convert(adsEnabled))
        .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
        .build()
}
