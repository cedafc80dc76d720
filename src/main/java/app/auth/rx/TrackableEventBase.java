/*
 * Base for trackable events: each subclass converts itself through
 * TrackableEvents.asTrackableEvent.
 */
package app.auth.rx;

import app.events.UcrEvent;
import resultstate.Trackable;
import resultstate.TrackableEvents;

public abstract class TrackableEventBase implements Trackable {
  @Override
  public UcrEvent asTrackableEvent() {
     return TrackableEvents.asTrackableEvent(this);
  }
}
