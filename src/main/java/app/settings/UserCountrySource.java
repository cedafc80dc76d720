/*
 * Supplies a Flow of country ISO codes; Companion reaches the empty implementation.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface UserCountrySource {

    @NotNull
    CountryIsoSources Companion = CountryIsoSources.INSTANCE;

    @NotNull
    Flow userCountryIsoStream();

}
