/*
 * Creates one ConsumedUiEvent at class load as the fallback AuthorizationRepository and returns
 * that same instance from every getEMPTY call.
 */
package app.features2;

import org.jetbrains.annotations.NotNull;

public final class AuthorizationDefaults {
    private static final AuthorizationRepository EMPTY = new ConsumedUiEvent();
    public static final AuthorizationDefaults shared = new AuthorizationDefaults();

    @NotNull
    public final AuthorizationRepository getEMPTY() {
        return EMPTY;
    }
}
