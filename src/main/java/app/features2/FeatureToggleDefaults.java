/*
 * Creates one NoOpMarketingConsent at class load as the fallback ToggleSource returned by
 * getEMPTY.
 */
package app.features2;

import org.jetbrains.annotations.NotNull;

public final class FeatureToggleDefaults {
    private static final ToggleSource EMPTY = new NoOpMarketingConsent();
    public static final FeatureToggleDefaults shared = new FeatureToggleDefaults();

    @NotNull
    public final ToggleSource getEMPTY() {
        return EMPTY;
    }
}
