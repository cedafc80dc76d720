package app.checkinbox

import app.events.UcrEvent
import resultstate.Trackable
import resultstate.TrackableEvents

/**
 * An event of the check-inbox screen, sent to its presenter; each converts itself to the tracking
 * event through the shared helper unless it says otherwise.
 */
abstract class UiEvent : Trackable {
    override fun asTrackableEvent(): UcrEvent? = TrackableEvents.asTrackableEvent(this)
}
