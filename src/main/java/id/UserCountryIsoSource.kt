/*
 * Streams the user's country code: each stored IP country update passes through CountryCodeMapper,
 * which applies the debug and locale fallbacks, and the result is logged before emission.
 */
package id

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import app.features.CountryIsoSource
import app.debugconfig.DebugConfig2

class UserCountryIsoSource(
    private val lastKnownIpCountrySource: LastKnownIpCountrySource,
    internal val context: Context,
    internal val debugPreferences: DebugConfig2
) : CountryIsoSource {

    override fun userCountryIsoStream(): Observable<String> = lastKnownIpCountrySource
        .lastKnownIpCountryStream()
        .map(CountryCodeMapper(this))
        .doOnNext(PredictedLocationLogger)
}
