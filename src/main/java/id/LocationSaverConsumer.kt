/*
 * Forwards each location result from the IP service into the repository's saveLastKnownLocation
 * for storage.
 */
package id

import io.reactivex.rxjava3.functions.Consumer
import app.product.CountryInfo

class LocationSaverConsumer(private val repository: LocationPreferencesRepository) : Consumer<CountryInfo> {
    override fun accept(locationData: CountryInfo) {
        repository.saveLastKnownLocation(locationData)
    }
}
