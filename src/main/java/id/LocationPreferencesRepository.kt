/*
 * Implements the location repository on top of stored preferences: it reads the IP country, the
 * last coordinates and country matches, and refreshes them from an IP geolocation service.
 * updateLocationData fetches on the IO scheduler when the stored fix time is missing or older than
 * thirty minutes. The result flows through LocationSaverConsumer back into saveLastKnownLocation,
 * which writes all four preference fields.
 */
package id

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import timber.log.Timber
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import app.features.LocationRepository
import app.ui.getTelephonyCountry
import app.product.CountryInfo
import app.iplocation.EliteLocationData
import app.rx.Schedulers2
import app.geo.IpLocationService
import app.debugconfig.DebugConfig2

class LocationPreferencesRepository(
    private val storage: LocationPreferences,
    private val context: Context,
    private val eliteIpApi: IpLocationService,
    private val appSchedulers: Schedulers2,
    private val debugPreferences: DebugConfig2,
    private val lastKnownIpCountrySource: LastKnownIpCountrySource
) : LocationRepository {

    override fun getIpCountry(): String {
            // A debug country code, when set, overrides the stored IP country.
            val ipCountry = if (debugPreferences.debugCountryCode != null) {
                debugPreferences.debugCountryCode as String
            } else {
                storage.lastKnownIpCountry
            }
            Timber.d("getIpCountry() = $ipCountry")
            return ipCountry
        }

    override fun getLastKnownLocation(): Location? {
            val latitude = storage.lastKnownLatitude.toDouble()
            val tongitude = storage.lastKnownLongitude.toDouble()
            // a zero coordinate means no location has been saved yet
            if (latitude == 0.0 || tongitude == 0.0) return null
            return Location(TAG).apply {
                this.latitude = latitude
                this.longitude = tongitude
            }
        }

    /**
     * Returns true when any given code matches either the telephony country or the IP country,
     * ignoring case; with no codes it returns false.
     */
    override fun isUserInCountry(vararg countryCodes: String): Boolean {
        return countryCodes.any { iso ->
            iso.equals(context.getTelephonyCountry(), ignoreCase = true) ||
                iso.equals(ipCountry, ignoreCase = true)
        }
    }

    override fun lastKnownIpCountryStream(): Observable<Optional<String>> {
        return lastKnownIpCountrySource.lastKnownIpCountryStream()
    }

    override fun saveLastKnownLocation(locationData: CountryInfo) {
        with(storage) {
            // Precondition: locationData must be an EliteLocationData, or the cast throws
            // ClassCastException.
            lastKnownLatitude = (locationData as EliteLocationData).latitude.toFloat()
            lastKnownLongitude = (locationData as EliteLocationData).longitude.toFloat()
            lastKnownIpCountry = (locationData as EliteLocationData).country
            lastKnownTime = System.currentTimeMillis()
        }
    }

    @SuppressLint("CheckResult")
    override fun updateLocationData() {
        val lastKnownTime = storage.lastKnownTime
        // Long.MIN_VALUE is taken to mean no fix time is stored. For example, a fix saved 31
        // minutes ago gives 1,860,000 ms, which is above the 1,800,000 ms limit, so a fetch
        // starts.
        if (lastKnownTime == Long.MIN_VALUE ||
            System.currentTimeMillis() - lastKnownTime > TimeUnit.MINUTES.toMillis(30)
        ) {
            // Errors from the fetch are logged through Timber and leave the stored values
            // unchanged.
            eliteIpApi.getLocationData()
                .subscribeOn(appSchedulers.io())
                .subscribe(LocationSaverConsumer(this)) { Timber.e(it) }
        }
    }

    companion object {
        const val TAG = "LocationPreferencesRepository"
    }
}
