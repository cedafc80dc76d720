/*
 * Decides whether to show the banner and the promo. Each decision uses the feature flag, the
 * matching shown flag and availability.
 */
package safebrowsing2

import app.prefs.SafeBrowsingSettings
import app.safebrowsing.SafeBrowsingAvailability
import app.safebrowsing.SafeBrowsingBannerState
import io.reactivex.rxjava3.core.Observable
import safebrowsing.SafeBrowsingToggle

class SafeBrowsingVisibilityUseCaseImpl(
    private val featuresRepository: SafeBrowsingToggle,
    private val safeBrowsingSettingsStorage: SafeBrowsingSettings,
    private val featureToggleUseCase: SafeBrowsingAvailability) : SafeBrowsingBannerState {

    /**
     * Waits until all three sources have emitted, then recomputes with OnlyLastTrueCombiner on
     * each change. Unlike the enabled stream, repeated results are not filtered out.
     */
    override fun shouldShowSafeBrowsingBannerStream(): Observable<Boolean> =
        Observable.combineLatest(
            featuresRepository.isSafeBrowsingFeatureActiveStream(),
            safeBrowsingSettingsStorage.isSafeBrowsingBannerShownStream(),
            featureToggleUseCase.isSafeBrowsingAvailable(),
            OnlyLastTrueCombiner.INSTANCE)

    /**
     * Uses the same sources as the banner stream, except for the promo-shown flag, and combines
     * them with NeitherAndLastCombiner.
     */
    override fun shouldShowSafeBrowsingPromoStream(): Observable<Boolean> =
        Observable.combineLatest(
            featuresRepository.isSafeBrowsingFeatureActiveStream(),
            safeBrowsingSettingsStorage.isSafeBrowsingPromoShownStream(),
            featureToggleUseCase.isSafeBrowsingAvailable(),
            NeitherAndLastCombiner.INSTANCE)

}
