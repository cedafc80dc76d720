/*
 * Holds one shared DeviceUiTypesSource fallback, a NullUiModeProvider built in the static
 * initializer, so getEMPTY() yields a source whose predefined UI mode type is always null.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public final class PredefinedUiModeDefaults {
    public static final PredefinedUiModeDefaults instance;

    @NotNull
    private static final DeviceUiTypesSource EMPTY;

    static {
        PredefinedUiModeDefaults predefinedUiModeDefaults;
        predefinedUiModeDefaults = new PredefinedUiModeDefaults();
        instance = predefinedUiModeDefaults;
        EMPTY = new NullUiModeProvider();
    }

    @NotNull
    public final DeviceUiTypesSource getEMPTY() {
        return PredefinedUiModeDefaults.EMPTY;
    }
}
