/*
 * Exposes the threats detected by the last scan as an Observable of lists.
 */
package app.debugflags;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.scan4.Threat;

public interface LastScanThreatsSource {

    @NotNull
    Observable<List<Threat>> detectedThreatsFromLastScanStream();
}
