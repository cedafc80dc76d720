/*
 * Streams two separate flags, one for whether to show the safe-browsing banner and one for the
 * promo.
 */
package app.safebrowsing;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface SafeBrowsingBannerState {

    @NotNull
    Observable<Boolean> shouldShowSafeBrowsingBannerStream();

    @NotNull
    Observable<Boolean> shouldShowSafeBrowsingPromoStream();
}
