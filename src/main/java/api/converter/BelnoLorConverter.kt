/*
 * Builds a VPNAuth request from device info, which the injected DeviceInfoConverter converts, and
 * attaches the caller's token type unchanged.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.VPNAuthOuterClass.VPNAuth

class BelnoLorConverter(private val deviceInfoConverter: DeviceInfoConverter) {

    fun convert(deviceInfo: ExtendedDeviceInfo, tokenType: VPNAuth.TokenType): VPNAuth {
        return VPNAuth.newBuilder()
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .setTokenType(tokenType)
            .build()
    }
}
