/*
 * Trackable base whose asTrackableEvent passes this object to TrackableEvents.asTrackableEvent and
 * returns the UcrEvent it builds.
 */
package app.events.fallback;

import app.events.UcrEvent;
import resultstate.TrackableEvents;
import resultstate.Trackable;

public abstract class FallbackEventBase implements Trackable {
    @Override // resultstate.Trackable
    public UcrEvent asTrackableEvent() {
        return TrackableEvents.asTrackableEvent(this);
    }
}
