/*
 * Builds a plain sign-up request from email, password and device info, posts it to signup and
 * emits the User2 decoded by SignupResponseConverter. This request carries no device limit, unlike
 * MultiDeviceSignUp.
 */
package api2

import api.converter.SignupResponseConverter
import app.model.ExtendedDeviceInfo
import app.model.User2
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import proto.api.request.SignupOuterClass

class SignUpStep(private val service: EliteApiService, private val email: String, private val password: String) : Function<ExtendedDeviceInfo, SingleSource<out User2>> {
    override fun apply(deviceInfo: ExtendedDeviceInfo): SingleSource<out User2> {
        val singupRequest: SignupOuterClass.Signup = service.getSignUpRequestConverter()
                .convert(email, password, deviceInfo)

        return service.getProtobufLayer().post("signup", singupRequest, SignupResponseConverter())
    }
}
