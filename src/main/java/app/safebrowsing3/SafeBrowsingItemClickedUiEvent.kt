/*
 * a click on a safe browsing item; tracking sends only placement and action, and shouldOpenPaywall
 * stays out of the tracked event.
 */
package app.safebrowsing3

import app.events.buildUiClickEventWithDefaults

data class SafeBrowsingItemClickedUiEvent(
    private val placement: String,
    val action: String,
    val shouldOpenPaywall: Boolean
) : TrackableEvent() {

    override fun asTrackableEvent() =
        buildUiClickEventWithDefaults(
            placement = placement,
            action = action
        )
}
