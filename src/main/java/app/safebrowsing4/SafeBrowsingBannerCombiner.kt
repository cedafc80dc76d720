/*
 * Pairs the latest required auth step with the banner-active flag to make one
 * SafeBrowsingBannerUiData. SafeBrowsingBannerMapper uses it as the combineLatest function.
 */
package app.safebrowsing4

import app.features2.AuthStep
import io.reactivex.rxjava3.functions.BiFunction

object SafeBrowsingBannerCombiner : BiFunction<AuthStep, Boolean, SafeBrowsingBannerUiData> {
    override fun apply(
        requiredBeforeManipulation: AuthStep,
        safeBrowsingBannerActive: Boolean
    ): SafeBrowsingBannerUiData = SafeBrowsingBannerUiData(requiredBeforeManipulation, safeBrowsingBannerActive)
}
