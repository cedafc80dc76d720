package app.permissions

import app.events.UcrEvent
import resultstate.Trackable
import resultstate.TrackableEvents

/** The storage-permission screen's events. */
abstract class PermissionsUiEvent : Trackable {
    override fun asTrackableEvent(): UcrEvent? = TrackableEvents.asTrackableEvent(this)
}

/** The storage-permission screen's events under the name the screen gives them. */
typealias PermissionEvent = PermissionsUiEvent
