package app.splash

import app.activity.BaseViewModel
import app.features2.AccessTokenRepository
import io.reactivex.rxjava3.core.Observable
import resultstate.Trackable

class SplashRefreshTransformer(private val refreshTokenUseCase: AccessTokenRepository) : BaseViewModel<Trackable, SplashUiData>() {

    // A failed refresh is only logged; the splash screen still gets its data.
    override fun transform(upstream: Observable<Trackable>): Observable<SplashUiData> {
        // onErrorComplete turns a failed update into completion, so andThen emits SplashUiData
        // exactly once either way.
        val temp = refreshTokenUseCase.updateUser()
            .doOnError(RefreshErrorLogger())
            .onErrorComplete()
            .andThen(Observable.just(SplashUiData))
        return temp
    }
}
