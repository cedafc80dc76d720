package app.features2;

import app.product.AnalyticsEventType;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

/**
 * InterstitialRepository.EMPTY, the implementation the app uses while no ad SDK is bound: there
 * is no interstitial to show, so showing one completes at once.
 */
public final class InfectedFileDao implements InterstitialRepository {
    @NotNull
    @Override
    public Completable showInterstitialAd(@NotNull AnalyticsEventType analyticsEventType) {
        return Completable.complete();
    }
}
