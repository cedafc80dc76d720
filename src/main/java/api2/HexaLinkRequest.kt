/*
 * Maps device info to a link request built from the stored token, posts it to hexa/link and emits
 * the Int that HexaLinkResponseConverter decodes.
 */
package api2

import api.converter.HexaLinkResponseConverter
import app.model.ExtendedDeviceInfo
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import proto.api.request.HexaLinkOuterClass

class HexaLinkRequest(
        private val service: EliteApiService,
        private val linkToken: String
) : Function<ExtendedDeviceInfo, SingleSource<out Int>> {
    /**
     * A new request is built on each apply, so reuse with other device info posts separately.
     */
    override fun apply(deviceInfo: ExtendedDeviceInfo): SingleSource<out Int> {
        val request: HexaLinkOuterClass.HexaLink = service.getHexaLinkRequestConverter().convert(linkToken, deviceInfo)
        return service.getProtobufLayer().post("hexa/link", request, HexaLinkResponseConverter())
    }
}
