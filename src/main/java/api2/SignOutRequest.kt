/*
 * Posts a sign-out request built from device info to the "signout" path and decodes the reply with
 * the sign-out converter.
 */
package api2

import app.model.ExtendedDeviceInfo
import app.model.User2

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import api.converter.SignoutResponseConverter

class SignOutRequest(val authRepository: EliteApiService) : Function<ExtendedDeviceInfo, SingleSource<out User2>> {
    override fun apply(it: ExtendedDeviceInfo): SingleSource<out User2> {
        val trackingAttemptId = RequestAttempts.generateAttemptId()
        // The new attempt ID is stored in shared RequestAttempts state before posting and also
        // sent as trackingAttemptId, so both refer to this request.
        RequestAttempts.signOutAttemptId = trackingAttemptId
        return authRepository.protobufLayer.postWithDefaults(
              path = "signout",
              request = authRepository.signOutConverter.convert(it, null),
              converter = SignoutResponseConverter(),
              trackingAttemptId = trackingAttemptId
        )
    }
}
