/*
 * Creates one StubUserRepository during class initialization and exposes it as the shared
 * UserAccountRepository fallback through getEMPTY() on the instance singleton, so every caller
 * gets the same object.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public final class RemoteConfigDefaults {

    public static final RemoteConfigDefaults instance;


    @NotNull
    private static final UserAccountRepository EMPTY;

    static {
        RemoteConfigDefaults remoteConfigDefaults;
        remoteConfigDefaults = new RemoteConfigDefaults();
        instance = remoteConfigDefaults;
        EMPTY = new StubUserRepository();
    }

    @NotNull
    public final UserAccountRepository getEMPTY() {
        return RemoteConfigDefaults.EMPTY;
    }
}
