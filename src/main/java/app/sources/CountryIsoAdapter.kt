package app.sources

import app.features.CountryIsoSource
import app.settings.UserCountrySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

/**
 * Converts the country ISO stream with asFlow so settings code receives an Flow.
 */
internal class CountryIsoAdapter(private val source: CountryIsoSource) : UserCountrySource {
    override fun userCountryIsoStream(): Flow<String> = source.userCountryIsoStream().asFlow()
}
