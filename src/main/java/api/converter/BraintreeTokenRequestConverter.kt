/*
 * Builds the protobuf BraintreeToken request, whose only field set is the device info converted by
 * the injected DeviceInfoConverter.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.BraintreeTokenOuterClass.BraintreeToken

class BraintreeTokenRequestConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {

    fun convert(deviceInfo: ExtendedDeviceInfo): BraintreeToken = BraintreeToken.newBuilder()
        .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
        .build()
}
