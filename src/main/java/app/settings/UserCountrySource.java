package app.settings;

import org.jetbrains.annotations.NotNull;

import rn.o_2;

public interface UserCountrySource {

    /**
     * Lets callers reach the shared EMPTY source through this interface.
     */
    @NotNull
    CountryIsoSources Companion = CountryIsoSources.INSTANCE;

    @NotNull
    o_2 userCountryIsoStream();

}
