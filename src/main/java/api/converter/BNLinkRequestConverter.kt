/*
 * Builds a BNLink request that carries an email and the device info, which DeviceInfoConverter
 * turns into its proto form.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.BNLinkOuterClass.BNLink

class BNLinkRequestConverter(private val deviceInfoConverter: DeviceInfoConverter) {

    fun convert(
        email: String,
        deviceInfo: ExtendedDeviceInfo
    ): BNLink = BNLink.newBuilder()
        .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
        .setEmail(email)
        .build()
}
