/*
 * Runs a side action against the auth service, then passes the incoming user through unchanged as
 * one step of an RxJava chain.
 */
package api2

import app.model.User2

import antivirus.DispatchingAction

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class ClearTokenStep(
      val authRepository: EliteApiService
) : Function<User2, SingleSource<out User2>> {
    override fun apply(t: User2): SingleSource<out User2> {
        // The user is emitted only after the action completes; if the action throws, the Single
        // errors instead.
        return Completable.fromAction(DispatchingAction(authRepository, 5))
                .andThen(Single.just(t))
    }

}
