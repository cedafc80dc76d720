/*
 * Posts a Google sign-in request, built from device info and an ID token, to the "google/sign-in"
 * path and decodes the reply into a user.
 */
package api2

import app.model.ExtendedDeviceInfo
import app.model.User2

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import api.converter.SigninResponseConverter

class GoogleSignInRequest(val authRepository: EliteApiService, val idToken: String) : Function<ExtendedDeviceInfo, SingleSource<out User2>> {
    override fun apply(it: ExtendedDeviceInfo): SingleSource<out User2> {
        // A failed post goes to SignInErrorHandler first, and the error still reaches the
        // subscriber because doOnError does not swallow it.
        return authRepository.protobufLayer
              .postWithDefaults(
                    path = "google/sign-in",
                    request = authRepository.googleSignInRequestConverter.convert(it, idToken),
                    converter = SigninResponseConverter()
              )
              .doOnError(SignInErrorHandler(authRepository, it))
    }
}
