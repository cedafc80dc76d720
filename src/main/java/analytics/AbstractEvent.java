/*
 * Base for analytics events that hands asTrackableEvent off to the static TrackableEvents helper.
 */
package analytics;

import app.events.UcrEvent;

import resultstate.Trackable;
import resultstate.TrackableEvents;

public abstract class AbstractEvent implements Trackable {
   @Override
   public UcrEvent asTrackableEvent() {
      return TrackableEvents.asTrackableEvent(this);
   }
}
