/*
 * Stateless Rx BiFunction that packs two booleans into AppLaunchUiData, the first as
 * showOnboarding and the second as showSafeBrowsingPromo.
 */
package app.launch;

import io.reactivex.rxjava3.functions.BiFunction;

import org.jetbrains.annotations.NotNull;

public final class UiDataCombiner implements BiFunction<Boolean, Boolean, AppLaunchUiData> {
    public static final UiDataCombiner INSTANCE = new UiDataCombiner();

    @NotNull
    public AppLaunchUiData apply(boolean showOnboarding, boolean showSafeBrowsingPromo) {
        return new AppLaunchUiData(showOnboarding, showSafeBrowsingPromo);
    }

    @Override
    public AppLaunchUiData apply(Boolean showOnboarding, Boolean showSafeBrowsingPromo) {
        // Unboxing makes a null argument throw NullPointerException; the order matters, so (true,
        // false) means onboarding only.
        return apply(showOnboarding.booleanValue(), showSafeBrowsingPromo.booleanValue());
    }
}
