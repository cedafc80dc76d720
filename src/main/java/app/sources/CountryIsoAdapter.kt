package app.sources

import app.features.CountryIsoSource
import app.settings.UserCountrySource
import rn.o_2
import vn.asFlow

/**
 * Converts the country ISO stream with asFlow so settings code receives an o_2.
 */
internal class CountryIsoAdapter(private val source: CountryIsoSource) : UserCountrySource {
    override fun userCountryIsoStream(): o_2<String> = source.userCountryIsoStream().asFlow()
}
