/*
 * Creates one InfectedFileDao at class load as the fallback InterstitialRepository and returns it
 * from every getEMPTY call.
 */
package app.features2;

import org.jetbrains.annotations.NotNull;

public final class InterstitialDefaults {
    private static final InterstitialRepository EMPTY = new InfectedFileDao();
    public static final InterstitialDefaults shared = new InterstitialDefaults();

    @NotNull
    public final InterstitialRepository getEMPTY() {
        return EMPTY;
    }
}
