/*
 * Contract for native ads: it prepares a cache and observes ad results keyed by a string, an
 * analytics event type and a long.
 */
package app.features2;

import com.google.common.base.Optional;

import app.product.AnalyticsEventType;
import app.product.SupportTag;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface NativeAdsRepository {

    @NotNull
    NativeAdsDefaults Companion = NativeAdsDefaults.shared;

    @NotNull
    Completable initCache();

    /**
     * Each emission is an Optional that may be empty, so a missing SupportTag arrives as a value
     * rather than as an error.
     */
    @NotNull
    Observable<Optional<SupportTag>> observeNativeAds(@NotNull String str, @NotNull AnalyticsEventType analyticsEventType, long j);
}
