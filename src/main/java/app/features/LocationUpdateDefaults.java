/*
 * Creates one NoOpLocationUpdates during class initialization, assigning instance first;
 * LocationUpdateRepository.Companion refers to that instance, and getEMPTY() returns the same
 * shared repository to every caller.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public final class LocationUpdateDefaults {
    public static final LocationUpdateDefaults instance;

    @NotNull
    private static final LocationUpdateRepository EMPTY;

    static {
        LocationUpdateDefaults locationUpdateDefaults;
        locationUpdateDefaults = new LocationUpdateDefaults();
        instance = locationUpdateDefaults;
        EMPTY = new NoOpLocationUpdates();
    }

    @NotNull
    public final LocationUpdateRepository getEMPTY() {
        return LocationUpdateDefaults.EMPTY;
    }
}
