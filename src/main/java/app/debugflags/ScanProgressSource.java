/*
 * Exposes scan progress as an Observable stream of ScanState values.
 */
package app.debugflags;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface ScanProgressSource {

    @NotNull
    Observable<ScanState> scanProgressStream();
}
