/*
 * Gives subclasses a default asTrackableEvent that hands the object itself to
 * TrackableEvents.asTrackableEvent.
 */
package app.tracking;

import app.events.UcrEvent;

import resultstate.Trackable;
import resultstate.TrackableEvents;

public abstract class BaseTrackableEvent implements Trackable {
    @Override
    public UcrEvent asTrackableEvent() {
        return TrackableEvents.asTrackableEvent(this);
    }
}
