/*
 * Shared, stateless resumed event; its trackable conversion comes from TrackableEvent.
 */
package app.scan;

import org.jetbrains.annotations.NotNull;

public final class ResumedEvent extends TrackableEvent {
  @NotNull
  public static final ResumedEvent INSTANCE = new ResumedEvent();
}
