package app.features2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The empty AuthorizationRepository (AuthorizationDefaults.EMPTY, under the name the defaults give
 * it): nothing is stored and the sign-in flow is never asked for.
 */
class ConsumedUiEvent : AuthorizationRepository {
    override fun setAuthorizationFlowShown(): Completable = Completable.complete()

    override fun isAuthorizationFlowShownStream(): Observable<Boolean> = Observable.just(false)

    override fun shouldShowAuthorizationStream(): Observable<Boolean> = Observable.just(false)
}
