/*
 * Streams the last scan's result and whether one is available, and marks it shown through a
 * Completable.
 */
package app.debugflags;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface LastScanRepository {

    @NotNull
    Observable<LastScanResult> lastScanResultStream();

    @NotNull
    Observable<Boolean> isLastScanAvailableStream();

    @NotNull
    Completable setLastScanAsShown();

}
