/*
 * Creates one NativeAdsUseCaseImpl at class load as the fallback NativeAdsRepository that every
 * getEMPTY call returns.
 */
package app.features2;

import org.jetbrains.annotations.NotNull;

public final class NativeAdsDefaults {
    private static final NativeAdsRepository EMPTY = new NativeAdsUseCaseImpl();
    public static final NativeAdsDefaults shared = new NativeAdsDefaults();

    @NotNull
    public final NativeAdsRepository getEMPTY() {
        return EMPTY;
    }
}
