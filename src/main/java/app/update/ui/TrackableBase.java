/*
 * Trackable base class whose asTrackableEvent hands the instance itself to TrackableEvents to get
 * the matching UcrEvent.
 */
package app.update.ui;

import app.events.UcrEvent;

import resultstate.Trackable;
import resultstate.TrackableEvents;

public abstract class TrackableBase implements Trackable {
    @Override // resultstate.Trackable
    public UcrEvent asTrackableEvent() {
        return TrackableEvents.asTrackableEvent(this);
    }
}
