/*
 * Single shared instance of a trackable event that adds nothing to its base.
 */
package app.profile;

import org.jetbrains.annotations.NotNull;

public final class DefaultEvent extends TrackableEventBase {
    @NotNull
    public static final DefaultEvent INSTANCE = new DefaultEvent();
}
