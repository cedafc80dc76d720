/*
 * Creates one NoOpServerLocation during class initialization, after assigning instance;
 * ServerLocationRepository.Companion refers to that instance, and getEMPTY() returns the same
 * shared repository to every caller.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public final class ServerLocationDefaults {
    public static final ServerLocationDefaults instance;

    @NotNull
    private static final ServerLocationRepository EMPTY;

    static {
        ServerLocationDefaults serverLocationDefaults;
        serverLocationDefaults = new ServerLocationDefaults();
        instance = serverLocationDefaults;
        EMPTY = new NoOpServerLocation();
    }

    @NotNull
    public final ServerLocationRepository getEMPTY() {
        return ServerLocationDefaults.EMPTY;
    }
}
