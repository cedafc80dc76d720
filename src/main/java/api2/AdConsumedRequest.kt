/*
 * Reports to the server that an ad was consumed, by converting the device info into an ad_consumed
 * request and posting it with default settings. The reply is mapped into the user's UserStatus and
 * emitted once.
 */
package api2

import api.converter.AdConsumedResponseConverter
import api.converter.UserStatusConverter
import app.model.ExtendedDeviceInfo
import com.anchorfree.eliteapi.data.UserStatus
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class AdConsumedRequest(
    private val eliteApi: EliteApiService
) : Function<ExtendedDeviceInfo, SingleSource<out UserStatus>> {

    override fun apply(deviceInfo: ExtendedDeviceInfo): SingleSource<out UserStatus> {
        val entity = eliteApi.adConsumedRequestConverter.convert(deviceInfo)
        // AdConsumedResponseConverter delegates to a fresh UserStatusConverter, so the emitted
        // value is a UserStatus rather than the raw response.
        return eliteApi.protobufLayer.postWithDefaults(
            "ad_consumed",
            entity,
            AdConsumedResponseConverter(UserStatusConverter())
        )
    }
}
