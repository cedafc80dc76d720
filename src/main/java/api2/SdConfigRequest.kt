/*
 * Fetches the sd configuration as raw JSON for the given key. It then feeds the domains in that
 * JSON into the URL builder and logs failures.
 */
package api2

import api.converter.StringResponseConverter
import app.model.ExtendedDeviceInfo
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class SdConfigRequest(private val eliteApi: EliteApiService, private val sdKey: String) :
    Function<ExtendedDeviceInfo, SingleSource<out String>> {

    override fun apply(deviceInfo: ExtendedDeviceInfo): SingleSource<out String> {
        val entity = eliteApi.vpnConfigRequestConverter.convert(deviceInfo, sdKey)
        // doOnSuccess updates the URL builder's domains before downstream sees the string.
        // doOnError only logs, and the error still propagates.
        return eliteApi.protobufLayer.postWithDefaults(
            "config/sd", entity,
            StringResponseConverter()
        )
            .doOnSuccess(DomainsJsonConsumer(eliteApi))
            .doOnError(ThrowableLogger)
    }
}
