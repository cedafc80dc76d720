/*
 * Immutable pair of launch flags, whether to show onboarding and the safe-browsing promo, with
 * value-based equality, hashing and text form; UiDataCombiner builds it from two Booleans.
 */
package app.launch;

import org.jetbrains.annotations.NotNull;

import resultstate.SerializableModel;

public final class AppLaunchUiData implements SerializableModel {

    public final boolean showOnboarding;

    public final boolean showSafeBrowsingPromo;

    public AppLaunchUiData(boolean showOnboarding, boolean showSafeBrowsingPromo) {
        this.showOnboarding = showOnboarding;
        this.showSafeBrowsingPromo = showSafeBrowsingPromo;
    }

    /**
     * Both values must be passed; no field is taken from this instance.
     */
    @NotNull
    public final AppLaunchUiData copy(boolean showOnboarding, boolean showSafeBrowsingPromo) {
        return new AppLaunchUiData(showOnboarding, showSafeBrowsingPromo);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; null or any other type is unequal; otherwise both
        // flags must match.
        if (this != other) {
            if (other instanceof AppLaunchUiData) {
                AppLaunchUiData data = (AppLaunchUiData) other;
                if (this.showOnboarding != data.showOnboarding) {
                    return false;
                }

                if (this.showSafeBrowsingPromo != data.showSafeBrowsingPromo) {
                    return false;
                }
            } else {
                return false;
            }

        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1, so hashes are 0, 1, 31 or 32; for example, true and false
        // give 1*31+0 = 31.
        int onboarding = this.showOnboarding ? 1 : 0;
        int promo = this.showSafeBrowsingPromo ? 1 : 0;
        return onboarding * 31 + promo;
    }

    @Override
    @NotNull
    public String toString() {
        return "AppLaunchUiData(showOnboarding=" + this.showOnboarding + ", showSafeBrowsingPromo=" + this.showSafeBrowsingPromo + ")";
    }

}
