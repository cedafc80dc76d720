/*
 * Signs in with a login and password, posting to signin with default settings and mapping the
 * reply to a User2. Errors first pass to SigninErrorReporter and still reach the subscriber.
 */
package api2

import api.converter.SigninResponseConverter
import app.model.ExtendedDeviceInfo
import app.model.User2
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class SigninRequest(
    private val eliteApi: EliteApiService,
    private val login: String,
    private val password: String
) : Function<ExtendedDeviceInfo, SingleSource<out User2>> {

    override fun apply(deviceInfo: ExtendedDeviceInfo): SingleSource<out User2> {
        // This converter takes the credentials first and the device info last, unlike the other
        // request converters.
        val entity = eliteApi.signInRequestConverter.convert(login, password, deviceInfo)
        return eliteApi.protobufLayer.postWithDefaults(
            "signin", entity,
            SigninResponseConverter()
        )
            .doOnError(SigninErrorReporter(eliteApi, deviceInfo))
    }
}
