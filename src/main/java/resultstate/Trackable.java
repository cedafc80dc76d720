/*
 * Contract for objects that can produce a UcrEvent to be tracked.
 */
package resultstate;

import app.events.UcrEvent;

public interface Trackable {
   UcrEvent asTrackableEvent();
}
