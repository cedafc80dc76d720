/*
 * Dashboard event for a safe browsing banner click, tracked as a UI click event from its placement
 * and action.
 */
package app.scan

import app.events.EventBuilders
import app.events.UcrEvent

data class SafeBrowsingBannerClickUiEvent(
    val placement: String,
    val action: String
) : DashboardUiEvent() {
    override fun asTrackableEvent(): UcrEvent =
        EventBuilders.buildUiClickEventWithDefaults(placement = placement, action = action)
}
