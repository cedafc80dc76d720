/*
 * Builds a RestorePurchase request holding the caller's payload string alongside the device info
 * converted by the injected DeviceInfoConverter.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.RestorePurchaseOuterClass.RestorePurchase

class RestorePurchaseConverter(private val deviceInfoConverter: DeviceInfoConverter) {

    fun convert(deviceInfo: ExtendedDeviceInfo, payload: String): RestorePurchase {
        return RestorePurchase.newBuilder()
            .setPayload(payload)
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .build()
    }
}
