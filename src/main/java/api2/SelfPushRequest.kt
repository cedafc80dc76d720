/*
 * Posts push data for this device to self_push. A status checker decides completion, so the caller
 * gets a CompletableSource with no payload.
 */
package api2

import app.elite2.SelfPushStatusChecker
import app.model.ExtendedDeviceInfo
import app.model.PushData
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class SelfPushRequest(private val eliteApi: EliteApiService, private val pushData: PushData) :
    Function<ExtendedDeviceInfo, CompletableSource> {

    override fun apply(deviceInfo: ExtendedDeviceInfo): CompletableSource {
        val entity = eliteApi.selfPushRequestConverter.convert(deviceInfo, pushData)
        return eliteApi.protobufLayer.post(
            "self_push",
            entity,
            SelfPushStatusChecker(),
            ""
        )
    }
}
