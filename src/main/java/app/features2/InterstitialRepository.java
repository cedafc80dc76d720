/*
 * Contract for showing an interstitial ad for a given analytics event type as a Completable;
 * Companion reaches the shared fallback.
 */
package app.features2;

import app.product.AnalyticsEventType;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface InterstitialRepository {

    @NotNull
    InterstitialDefaults Companion = InterstitialDefaults.shared;

    @NotNull
    Completable showInterstitialAd(@NotNull AnalyticsEventType analyticsEventType);
}
