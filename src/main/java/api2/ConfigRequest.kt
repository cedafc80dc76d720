/*
 * Fetches the app Config by posting the converted device info to the config endpoint with default
 * settings. ConfigResponseParser turns the reply into the single emitted Config.
 */
package api2

import api.converter.ConfigResponseParser
import app.model.Config
import app.model.ExtendedDeviceInfo
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class ConfigRequest(private val eliteApi: EliteApiService) :
    Function<ExtendedDeviceInfo, SingleSource<out Config>> {

    override fun apply(deviceInfo: ExtendedDeviceInfo): SingleSource<out Config> {
        val entity = eliteApi.configConverter.convert(deviceInfo)
        return eliteApi.protobufLayer.postWithDefaults(
            "config", entity,
            ConfigResponseParser()
        )
    }
}
