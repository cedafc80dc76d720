/*
 * Country info with coordinates; init uppercases the country in the English locale, so "de"
 * becomes "DE".
 */
package app.iplocation

import app.product.CountryInfo
import java.util.Locale

data class EliteLocationData(
    override var country: String,
    val latitude: Double,
    val longitude: Double
) : CountryInfo {

    init {
        country = country.uppercase(Locale.ENGLISH)
    }
}
