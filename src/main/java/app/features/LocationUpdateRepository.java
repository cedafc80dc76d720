/*
 * Streams whether location data needs updating; Companion exposes LocationUpdateDefaults and its
 * shared fallback.
 */
package app.features;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface LocationUpdateRepository {
    @NotNull
    public final static LocationUpdateDefaults Companion = LocationUpdateDefaults.instance;


    @NotNull
    Observable<Boolean> needLocationDataUpdate();
}
