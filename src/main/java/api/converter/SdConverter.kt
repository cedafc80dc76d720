/*
 * Builds an SD request with converted device info and the requested country code. It also adds a
 * key=value string, such as timezone=UTC, read from the default time zone at call time.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import java.util.TimeZone
import proto.api.request.SDOuterClass.SD

class SdConverter(private val deviceInfoConverter: DeviceInfoConverter) {

    fun convert(deviceInfo: ExtendedDeviceInfo, countryCode: String): SD {
        return SD.newBuilder()
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .setRequestedCountry(countryCode)
            .setAdditionalData("timezone=${TimeZone.getDefault().id}")
            .build()
    }
}
