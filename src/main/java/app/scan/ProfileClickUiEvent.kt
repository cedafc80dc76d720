/*
 * Dashboard event for a profile click, reported as a UI click tracking event built from its
 * placement and action.
 */
package app.scan

import app.events.EventBuilders
import app.events.UcrEvent

data class ProfileClickUiEvent(val placement: String, val action: String) : DashboardUiEvent() {
    override fun asTrackableEvent(): UcrEvent {
        return EventBuilders.buildUiClickEventWithDefaults(
            placement = placement,
            action = action
        )
    }
}
