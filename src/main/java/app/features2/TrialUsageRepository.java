/*
 * Streams whether the trial has already been used, as Boolean values.
 */
package app.features2;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface TrialUsageRepository {

    @NotNull
    Observable<Boolean> isTrialUsedStream();
}
