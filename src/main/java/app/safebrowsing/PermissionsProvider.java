package app.safebrowsing;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface PermissionsProvider {

    /**
     * An Observable, so permission state can be emitted more than once.
     */
    @NotNull
    Observable<Boolean> getHasPermissionsStream();

    /**
     * The current permission state: the first value of the stream.
     */
    default boolean hasPermissions() {
        return getHasPermissionsStream().blockingFirst();
    }

    default boolean permissionsNotGranted() {
        return !hasPermissions();
    }
}
