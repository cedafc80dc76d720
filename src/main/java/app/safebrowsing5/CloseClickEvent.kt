/*
 * Tracked as a UI click built with defaults from its placement and action; toString reports it
 * under a longer permission-screen name.
 */
package app.safebrowsing5

import app.events.EventBuilders
import app.events.UcrEvent

data class CloseClickEvent(val placement: String, val action: String): TrackableEventBase() {
    override fun asTrackableEvent(): UcrEvent {
        return EventBuilders.buildUiClickEventWithDefaults(placement, action)
    }

    override fun toString(): String =
        "SafeBrowsingPermissionsCloseClickUiEvent(placement=$placement, action=$action)"
}
