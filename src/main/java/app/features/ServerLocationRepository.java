/*
 * Holds the current ServerLocation, readable synchronously or as a stream, with Completable
 * operations to set or reset it; Companion gives ServerLocationDefaults and its shared fallback.
 */
package app.features;

import com.anchorfree.architecture.data.ServerLocation;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface ServerLocationRepository {

    @NotNull
    public static final ServerLocationDefaults Companion = ServerLocationDefaults.instance;


    @NotNull
    Observable<ServerLocation> currentLocationStream();

    @NotNull
    ServerLocation getCurrentLocation();

    @NotNull
    Completable setCurrentLocation(@NotNull ServerLocation location);

    @NotNull
    Completable reset();
}
