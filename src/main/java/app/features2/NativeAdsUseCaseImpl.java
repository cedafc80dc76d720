package app.features2;

import app.product.AnalyticsEventType;
import app.product.SupportTag;

import com.google.common.base.Optional;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * NativeAdsRepository.EMPTY, the implementation the app uses while no ad SDK is bound: nothing to
 * cache, and every placement's stream holds no ad.
 */
public final class NativeAdsUseCaseImpl implements NativeAdsRepository {
    @NotNull
    @Override
    public Completable initCache() {
        return Completable.complete();
    }

    @NotNull
    @Override
    public Observable<Optional<SupportTag>> observeNativeAds(@NotNull String str, @NotNull AnalyticsEventType analyticsEventType, long j) {
        return Observable.just(Optional.absent());
    }
}
