/*
 * Gives subclasses asTrackableEvent by handing this object to TrackableEvents.asTrackableEvent for
 * conversion to a UcrEvent.
 */
package app.safebrowsing5;

import app.events.UcrEvent;

import resultstate.Trackable;
import resultstate.TrackableEvents;

public abstract class TrackableEventBase implements Trackable {
    @Override
    public UcrEvent asTrackableEvent() {
        return TrackableEvents.asTrackableEvent(this);
    }
}
