/*
 * Builds the magic-link request message from an email address and device info. The email is set
 * unchanged, and the device info goes through the injected DeviceInfoConverter.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.Vpn360MagicLinkOuterClass

internal class MagicLinkRequestConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {
    fun convert(email: String, deviceInfo: ExtendedDeviceInfo): Vpn360MagicLinkOuterClass.Vpn360MagicLink {
        return Vpn360MagicLinkOuterClass.Vpn360MagicLink.newBuilder()
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .setEmail(email)
            .build()
    }
}
