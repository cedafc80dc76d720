/*
 * Provides one shared TrackableEvent instance with no state of its own.
 */
package app.safebrowsing3;

import org.jetbrains.annotations.NotNull;

public final class EmptyTrackableEvent extends TrackableEvent {
   @NotNull
   public static final EmptyTrackableEvent INSTANCE = new EmptyTrackableEvent();
}
