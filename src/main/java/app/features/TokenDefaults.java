/*
 * Builds one TokenHolder during class initialization and returns it from getEMPTY() as the shared
 * TokenRepository fallback, reached through the instance singleton.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public final class TokenDefaults {

    public static final TokenDefaults instance;


    @NotNull
    private static final TokenRepository EMPTY;

    static {
        TokenDefaults tokenDefaults;
        tokenDefaults = new TokenDefaults();
        instance = tokenDefaults;
        EMPTY = new TokenHolder();
    }

    @NotNull
    public final TokenRepository getEMPTY() {
        return TokenDefaults.EMPTY;
    }
}
