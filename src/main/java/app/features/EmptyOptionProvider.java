package app.features;

import org.jetbrains.annotations.NotNull;

public final class EmptyOptionProvider {
    /**
     * Delegates to AutoProtectState.EMPTY on every call instead of keeping a field.
     */
    @NotNull
    public final AutoProtectState getEMPTY() {
        return AutoProtectState.Companion.getEMPTY();
    }
}
