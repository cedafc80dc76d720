/*
 * Wraps device info, converted by the injected DeviceInfoConverter, into a config request message,
 * which is the only field set.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.ConfigOuterClass

internal class ConfigRequestConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {
    fun convert(deviceInfo: ExtendedDeviceInfo): ConfigOuterClass.Config {
        return ConfigOuterClass.Config.newBuilder()
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .build()
    }
}
