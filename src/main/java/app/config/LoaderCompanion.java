/*
 * Holds one shared SingleValueLoader created at class load; getEMPTY returns that same instance
 * each call, reached through Loader.Companion.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public final class LoaderCompanion {
    @NotNull
    private static final Loader EMPTY = new SingleValueLoader();
    public static final LoaderCompanion INSTANCE = new LoaderCompanion();

    @NotNull
    public final Loader getEMPTY() {
        return EMPTY;
    }
}
