/*
 * Contract for the safe browsing setting. It exposes Boolean streams for the enabled state and for
 * the banner and promo flags, and has calls to sync, reset or set the setting.
 */
package app.prefs;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface SafeBrowsingSettings {
    @NotNull
    Observable<Boolean> isSafeBrowsingEnabledStream();

    void syncSafeBrowsing();

    void resetSafeBrowsing();

    @NotNull
    Completable setSafeBrowsingEnabled(boolean enabled);

    @NotNull
    Observable<Boolean> isSafeBrowsingBannerShownStream();

    @NotNull
    Observable<Boolean> isSafeBrowsingPromoShownStream();
}
