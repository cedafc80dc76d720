/*
 * Builds a HexaLink request that carries an email and the device info, which DeviceInfoConverter
 * turns into its proto form.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.HexaLinkOuterClass.HexaLink

class HexaLinkRequestConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {

    fun convert(
        email: String,
        deviceInfo: ExtendedDeviceInfo
    ): HexaLink = HexaLink.newBuilder()
        .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
        .setEmail(email)
        .build()
}
