/*
 * Turns an IP info response into uppercased country data with its coordinates, through one shared
 * stateless instance.
 */
package app.iplocation

import app.product.CountryInfo
import app.product.IpInfoData
import io.reactivex.rxjava3.functions.Function

class LocationMapper : Function<IpInfoData, CountryInfo> {
    companion object {
        val MAPPER = LocationMapper()
    }

    override fun apply(it: IpInfoData): CountryInfo {
        return EliteLocationData(it.country, it.latitude, it.longitude)
    }
}
