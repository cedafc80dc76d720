/*
 * Persists the last known latitude, longitude, fix time and IP country in user preferences through
 * delegated properties keyed by the companion constants, and offers the IP country as an
 * observable stream. Coordinates default to 0f and the IP country to an empty string, which
 * readers treat as no value.
 */
package id

import app.prefs.UserPreferences
import app.prefs.float
import app.prefs.long
import io.reactivex.rxjava3.core.Observable

class LocationPreferences(
    private val storage: UserPreferences
) {

    var lastKnownLatitude by storage.float(
        KEY_LAST_KNOWN_LOCATION_LAT,
        0f
    )

    var lastKnownLongitude by storage.float(
        KEY_LAST_KNOWN_LOCATION_LON,
        0f
    )

    var lastKnownTime by storage.long(
        KEY_LAST_KNOWN_LOCATION_TIME
    )

    var lastKnownIpCountry: String by storage.string(
        KEY_IP_COUNTRY,
        ""
    )

    /**
     * Emits the stored IP country, or an empty string when none is saved.
     */
    fun observeIpCountry(): Observable<String> {
        return storage.observeString(
            KEY_IP_COUNTRY,
            ""
        )
    }

    companion object {
        const val KEY_LAST_KNOWN_LOCATION_LAT = "com.anchorfree.userlocationrepository.LocationPreferencesRepository.KEY_LAST_KNOWN_LOCATION_LAT"
        const val KEY_LAST_KNOWN_LOCATION_LON = "com.anchorfree.userlocationrepository.LocationPreferencesRepository.KEY_LAST_KNOWN_LOCATION_LON"
        const val KEY_LAST_KNOWN_LOCATION_TIME = "com.anchorfree.userlocationrepository.LocationPreferencesRepository.KEY_LAST_KNOWN_LOCATION_TIME"
        const val KEY_IP_COUNTRY = "com.anchorfree.userlocationrepository.LocationPreferencesRepository.KEY_IP_COUNTRY"
    }
}
