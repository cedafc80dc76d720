/*
 * Builds one shared EmptyStateHolder, an IntBackedDefaults created with 0, during static
 * initialization; EmptyStateHolder.Companion refers to the singleton whose getEMPTY() returns that
 * object.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public final class EmptyStateDefaults {
    public static final EmptyStateDefaults instance;

    @NotNull
    private static final EmptyStateHolder EMPTY;

    static {
        EmptyStateDefaults emptyStateDefaults;
        emptyStateDefaults = new EmptyStateDefaults();
        instance = emptyStateDefaults;
        EMPTY = new IntBackedDefaults(0);
    }

    @NotNull
    public final EmptyStateHolder getEMPTY() {
        return EmptyStateDefaults.EMPTY;
    }
}
