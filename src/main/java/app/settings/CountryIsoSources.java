/*
 * Holds the shared empty UserCountrySource; UserCountrySource.Companion points here, so
 * Companion.getEMPTY() returns the EmptyCountryIsoSource.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

public final class CountryIsoSources {
    public static final CountryIsoSources INSTANCE = new CountryIsoSources();
    @NotNull
    private static final UserCountrySource EMPTY = new EmptyCountryIsoSource();

    @NotNull
    public final UserCountrySource getEMPTY() {
        return EMPTY;
    }
}
