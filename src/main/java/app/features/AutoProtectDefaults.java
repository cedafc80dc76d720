/*
 * Holds one shared AutoProtectRepository fallback, a NoOpAutoProtect built once in the static
 * initializer, which AutoProtectRepository.Companion exposes through getEMPTY().
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public final class AutoProtectDefaults {
    public static final AutoProtectDefaults instance;

    @NotNull
    private static final AutoProtectRepository EMPTY;

    /**
     * Matches the constant in AutoProtectRepository; both are compile-time constants, so a change
     * must be made in each.
     */
    @NotNull
    public static final String AUTO_PROTECT_FEATURE_ID = "com.anchorfree.architecture.repositories.auto_protect";

    static {
        AutoProtectDefaults autoProtectDefaults;
        autoProtectDefaults = new AutoProtectDefaults();
        instance = autoProtectDefaults;
        EMPTY = new NoOpAutoProtect();
    }

    @NotNull
    public final AutoProtectRepository getEMPTY() {
        return AutoProtectDefaults.EMPTY;
    }
}
