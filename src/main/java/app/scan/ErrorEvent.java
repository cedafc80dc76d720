/*
 * Shared, stateless error event; its trackable conversion comes from TrackableEvent.
 */
package app.scan;

import org.jetbrains.annotations.NotNull;

public final class ErrorEvent extends TrackableEvent {
  @NotNull
  public static final ErrorEvent INSTANCE = new ErrorEvent();
}
