/*
 * Holds the static asTrackableEvent(Trackable) hook that AbstractEvent delegates to when asked for
 * its UcrEvent.
 */
package resultstate;

import app.events.UcrEvent;

import org.jetbrains.annotations.NotNull;

public abstract class TrackableEvents {
   public static UcrEvent asTrackableEvent(@NotNull Trackable trackable) {
      return null;
   }
}
