/*
 * Promo event for closing the banner. It tracks a UI click from placement and action and also
 * triggers the safe browsing reset in SafeBrowsingBannerMapper.
 */
package app.safebrowsing4

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults

data class CloseBannerUiEvent(
    private val placement: String,
    private val action: String
) : PromoEvent() {

    override fun asTrackableEvent(): UcrEvent {
        return buildUiClickEventWithDefaults(placement, action)
    }
}
