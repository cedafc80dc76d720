/*
 * Holds the deeplink source key "source" and one shared instance of this class.
 */
package app.deeplink2;

import org.jetbrains.annotations.NotNull;

public final class DeeplinkCompanion {
    @NotNull
    public static final String DEEPLINK_SOURCE = "source";
    public static final DeeplinkCompanion INSTANCE = new DeeplinkCompanion();
}
