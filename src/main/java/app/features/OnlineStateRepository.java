package app.features;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface OnlineStateRepository {
    @NotNull
    Observable<Boolean> isOnlineStream();

    /**
     * A Completable, so callers only learn success or failure, not the state.
     */
    @NotNull
    Completable checkOnlineState();
}
