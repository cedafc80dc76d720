package app.threat

import app.events.UcrEvent
import resultstate.Trackable
import resultstate.TrackableEvents

/**
 * The events of the resolve-threat sheet (its delete, ignore and restore clicks and its start),
 * each with the placement and action that opened the sheet.
 */
abstract class ResolveThreatEvent : Trackable {
    abstract val sourcePlacement: String
    abstract val sourceAction: String

    override fun asTrackableEvent(): UcrEvent? = TrackableEvents.asTrackableEvent(this)
}
