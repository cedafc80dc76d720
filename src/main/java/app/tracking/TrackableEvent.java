/*
 * A stateless singleton event that inherits the default trackable conversion unchanged.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

public final class TrackableEvent extends BaseTrackableEvent {
    @NotNull
    public static final TrackableEvent INSTANCE = new TrackableEvent();
}
