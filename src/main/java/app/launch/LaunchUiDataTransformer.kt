/*
 * Builds the launch screen data from the onboarding flag and the safe browsing promo flag. The
 * onboarding stream is negated into "not shown yet", and only its first value decides whether the
 * promo stream is consulted.
 */
package app.launch

import app.activity.BaseViewModel
import resultstate.Trackable as UiEvent
import app.features.AppInfoRepository
import app.safebrowsing.SafeBrowsingBannerState
import io.reactivex.rxjava3.core.Observable

class LaunchUiDataTransformer(
    private val appInfoRepository: AppInfoRepository,
    internal val safeBrowsingPromoUseCase: SafeBrowsingBannerState
) : BaseViewModel<UiEvent, AppLaunchUiData>(null) {

    override fun transform(upstream: Observable<UiEvent>): Observable<AppLaunchUiData> {
        val isOnboardingNotShown = appInfoRepository.observeOnboardingShown().map(BooleanNegator.INSTANCE)
        // take(1) fixes the promo decision on the first onboarding value, so later onboarding
        // changes do not re-query it.
        val showSafeBrowsingPromoStream = isOnboardingNotShown
            .take(1)
            .flatMap(ShowSafeBrowsingPromoMapper(transformer = this))
        // combineLatest emits nothing until both streams have produced a value.
        return Observable.combineLatest(
            isOnboardingNotShown,
            showSafeBrowsingPromoStream,
            UiDataCombiner.INSTANCE
        )
    }
}
