/*
 * Creates one UserRepository at class load as the fallback AccessTokenRepository and returns that
 * same instance from every getEMPTY call.
 */
package app.features2;

import org.jetbrains.annotations.NotNull;

public final class AccessTokenDefaults {
    private static final AccessTokenRepository EMPTY = new UserRepository();
    public static final AccessTokenDefaults shared = new AccessTokenDefaults();

    @NotNull
    public final AccessTokenRepository getEMPTY() {
        return EMPTY;
    }
}
