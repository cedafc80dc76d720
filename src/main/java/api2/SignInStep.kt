/*
 * Calls setTokenFromStatus with the user and "signin", and emits that same user only after the
 * returned Completable finishes.
 */
package api2

import app.model.User2

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class SignInStep(private val authRepository: EliteApiService) : Function<User2, SingleSource<out User2>> {
    override fun apply(it: User2): SingleSource<out User2> {
        return authRepository.setTokenFromStatus(it, "signin").toSingleDefault(it)
    }
}
