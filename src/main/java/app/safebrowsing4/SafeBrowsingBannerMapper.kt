/*
 * Turns promo events into banner UI state. The output emits again whenever the auth step stream or
 * the banner-visibility stream changes, once both have emitted. Close events only reset safe
 * browsing settings and never produce UI data themselves.
 */
package app.safebrowsing4

import app.activity.BaseViewModel
import app.features2.RequiredStepRepository
import app.prefs.SafeBrowsingSettings
import app.safebrowsing.SafeBrowsingBannerState
import io.reactivex.rxjava3.core.Observable

class SafeBrowsingBannerMapper(
    private val authRequiredStepsUseCase: RequiredStepRepository,
    internal val safeBrowsingSettings: SafeBrowsingSettings,
    private val safeBrowsingPromoUseCase: SafeBrowsingBannerState
) : BaseViewModel<PromoEvent, SafeBrowsingBannerUiData>(null) {

    override fun transform(upstream: Observable<PromoEvent>): Observable<SafeBrowsingBannerUiData> {

        // ignoreElements keeps close events out of the output, while the merge below keeps them
        // subscribed.
        val sideEffects = upstream.ofType(CloseBannerUiEvent::class.java)
            .doOnNext(SafeBrowsingSettingsEnabler(this))
            .ignoreElements()

        return Observable.combineLatest(
            authRequiredStepsUseCase.requiredStepStream(),
            safeBrowsingPromoUseCase.shouldShowSafeBrowsingBannerStream(),
            SafeBrowsingBannerCombiner
        )
            .mergeWith(sideEffects)
    }
}
