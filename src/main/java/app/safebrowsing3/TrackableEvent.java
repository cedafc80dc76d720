/*
 * Gives Trackable implementations a default asTrackableEvent that hands conversion to
 * TrackableEvents.asTrackableEvent.
 */
package app.safebrowsing3;

import app.events.UcrEvent;

import resultstate.Trackable;
import resultstate.TrackableEvents;

public abstract class TrackableEvent implements Trackable {
   @Override
   public UcrEvent asTrackableEvent() {
      return TrackableEvents.asTrackableEvent(this);
   }
}
