/*
 * Streams the list of ignored threats, and ignores or un-ignores a given threat through
 * Completables.
 */
package app.debugflags;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.scan4.Threat;

public interface IgnoredThreatsSource {

    @NotNull
    Observable<List<IgnoredThreat>> ignoredThreatsStream();

    /**
     * Works by passing this source to ThreatFilters.hasIgnoredThreatsStream, so implementers need
     * not override it.
     */
    @NotNull
    default Observable<Boolean> hasIgnoredThreatsStream() {
        return ThreatFilters.hasIgnoredThreatsStream(this);
    }

    @NotNull
    Completable ignoreThreat(@NotNull Threat threat);

    @NotNull
    Completable unIgnoreThreat(@NotNull Threat threat);
}
