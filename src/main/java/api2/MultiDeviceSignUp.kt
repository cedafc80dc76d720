/*
 * Builds a multi-device sign-up request from email, password, device info and device limit, posts
 * it to signup_multidevice and emits the User2 decoded by SignupResponseConverter.
 */
package api2

import api.converter.SignupResponseConverter
import app.model.ExtendedDeviceInfo
import app.model.User2
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import proto.api.request.SignupMultiDeviceOuterClass

/**
 * Email and password stay held as fields for as long as this function object lives.
 */
class MultiDeviceSignUp(private val service: EliteApiService, private val email: String, private val password: String, private val deviceLimit: Int) : Function<ExtendedDeviceInfo, SingleSource<out User2>> {
    override fun apply(deviceInfo: ExtendedDeviceInfo): SingleSource<out User2> {
        // The device limit is what sets this apart from the plain signup request.
        val singupRequest: SignupMultiDeviceOuterClass.SignupMultiDevice = service.getSignUpRequestConverter()
                .convertMultiDevice(
                        email,
                        password,
                        deviceInfo,
                        deviceLimit
                )

        return service.getProtobufLayer().post("signup_multidevice", singupRequest, SignupResponseConverter())
    }
}
