package app.events.tracking;

import org.jetbrains.annotations.NotNull;

/**
 * A named event with a tracking action; neither value may be null.
 */
public interface TrackingEvent {
    @NotNull
    String getName();

    @NotNull
    String getTrackingAction();
}
