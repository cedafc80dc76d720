/*
 * Dashboard event for a start-scan click, tracked as a UI click event carrying placement, action
 * and notes, passed by name so argument order does not matter.
 */
package app.scan

import app.events.EventBuilders
import app.events.UcrEvent

data class TrackStartScanClickUiEvent(val placement: String, val action: String, val notes: String) : DashboardUiEvent() {
    override fun asTrackableEvent(): UcrEvent {
        return EventBuilders.buildUiClickEventWithDefaults(
            action = action,
            placement = placement,
            notes = notes
        )
    }
}
