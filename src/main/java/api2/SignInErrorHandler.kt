/*
 * On a sign-in error, passes the error and the device hash to the auth service's hash-collision
 * token invalidation.
 */
package api2

import app.model.ExtendedDeviceInfo

import io.reactivex.rxjava3.functions.Consumer

class SignInErrorHandler(
      private val authRepository: EliteApiService,
      private val deviceInfo: ExtendedDeviceInfo
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        authRepository.invalidateTokenOnHashCollision(it, deviceInfo.hash)
    }
}
