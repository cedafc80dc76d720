/*
 * Builds a Redeem request carrying the caller's code and the device info converted by the shared
 * DeviceInfoConverter.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.RedeemOuterClass.Redeem

class RedeemConverter(private val deviceInfoConverter: DeviceInfoConverter) {

    fun convert(code: String, deviceInfo: ExtendedDeviceInfo): Redeem {
        return Redeem
            .newBuilder()
            .setCode(code)
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .build()
    }
}
