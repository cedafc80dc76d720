/*
 * Adapts a Long tick from an Rx stream into a fresh user fetch; the tick value itself is ignored
 * and only the stored attempt count shapes the call.
 */
package app;

import com.anchorfree.kraken.client.User;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class RetryUserMapper implements Function<Long, SingleSource<? extends User>> {
    public final EliteApiWrapper userSource;
    public final int attempt;

    @NotNull
    public final SingleSource<? extends User> apply(long tick) {
        var currentAttempt = attempt;
        // Passing one less than the stored count means an attempt of 3 resumes from 2, and an
        // attempt of 0 passes -1.
        return EliteApiWrapper.fetchUserWithRetryFrom(currentAttempt - 1, userSource);
    }

    @Override
    public final SingleSource<? extends User> apply(Long tick) {
        return apply(tick.longValue());
    }

    public RetryUserMapper(int attempt, EliteApiWrapper userSource) {
        this.userSource = userSource;
        this.attempt = attempt;
    }
}
