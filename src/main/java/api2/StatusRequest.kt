/*
 * Queries the user status at the status endpoint with default settings, mapping the reply to a
 * User2. Errors are reported to StatusErrorReporter and then propagate unchanged.
 */
package api2

import api.converter.StatusResponseConverter
import app.model.ExtendedDeviceInfo
import app.model.User2
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class StatusRequest(private val eliteApi: EliteApiService) :
    Function<ExtendedDeviceInfo, SingleSource<out User2>> {

    override fun apply(deviceInfo: ExtendedDeviceInfo): SingleSource<out User2> {
        val entity = eliteApi.statusRequestConverter.convert(deviceInfo)

        return eliteApi.protobufLayer.postWithDefaults(
            "status", entity,
            StatusResponseConverter()
        )
            .doOnError(StatusErrorReporter(eliteApi, deviceInfo))
    }
}
