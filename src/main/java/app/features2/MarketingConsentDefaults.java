/*
 * Creates one MarketingConsentUseCase at class load as the fallback MarketingConsentRepository and
 * returns it from every getEMPTY call.
 */
package app.features2;

import org.jetbrains.annotations.NotNull;

public final class MarketingConsentDefaults {
    private static final MarketingConsentRepository EMPTY = new MarketingConsentUseCase();
    public static final MarketingConsentDefaults shared = new MarketingConsentDefaults();

    @NotNull
    public final MarketingConsentRepository getEMPTY() {
        return EMPTY;
    }
}
