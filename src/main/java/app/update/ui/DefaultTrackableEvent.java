/*
 * Single shared instance of a trackable event with no members beyond TrackableBase.
 */
package app.update.ui;

import org.jetbrains.annotations.NotNull;

public final class DefaultTrackableEvent extends TrackableBase {
    @NotNull
    public static final DefaultTrackableEvent INSTANCE = new DefaultTrackableEvent();
}
