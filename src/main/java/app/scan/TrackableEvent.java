/*
 * Base for the scan events: each subclass converts itself through
 * TrackableEvents.asTrackableEvent.
 */
package app.scan;

import app.events.UcrEvent;
import resultstate.Trackable;
import resultstate.TrackableEvents;

public abstract class TrackableEvent implements Trackable {
  @Override
  public UcrEvent asTrackableEvent() {
     return TrackableEvents.asTrackableEvent(this);
  }
}
