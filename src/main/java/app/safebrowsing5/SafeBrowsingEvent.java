/*
 * Single shared trackable event; conversion to a tracking event comes from TrackableEventBase.
 */
package app.safebrowsing5;

import org.jetbrains.annotations.NotNull;

public final class SafeBrowsingEvent extends TrackableEventBase {
    @NotNull
    public static final SafeBrowsingEvent INSTANCE = new SafeBrowsingEvent();
}
