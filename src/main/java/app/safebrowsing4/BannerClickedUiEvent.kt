/*
 * Promo event for a banner click; it becomes a UI click tracking event built from placement and
 * action.
 */
package app.safebrowsing4

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults

data class BannerClickedUiEvent(
    private val placement: String,
    private val action: String
) : PromoEvent() {

    override fun asTrackableEvent(): UcrEvent {
        return buildUiClickEventWithDefaults(placement, action)
    }
}
