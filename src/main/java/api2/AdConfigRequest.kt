/*
 * Builds an ad_config request from the extended device info and posts it with default settings.
 * AdConfigParser turns the reply into a RewardAdConfig, delivered through a SingleSource so the
 * class fits an RxJava flatMap.
 */
package api2

import api.converter.AdConfigParser
import app.model.ExtendedDeviceInfo
import app.model.RewardAdConfig
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class AdConfigRequest(
    private val eliteApi: EliteApiService
) : Function<ExtendedDeviceInfo, SingleSource<out RewardAdConfig>> {

    override fun apply(deviceInfo: ExtendedDeviceInfo): SingleSource<out RewardAdConfig> {
        // The converter comes from the shared EliteApiService, so every request class reads its
        // converters and protobuf layer from one place.
        val entity = eliteApi.adConfigRequestConverter.convert(deviceInfo)
        return eliteApi.protobufLayer.postWithDefaults(
            "ad_config", entity, AdConfigParser()
        )
    }
}
