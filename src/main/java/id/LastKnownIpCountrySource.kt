/*
 * Exposes the stored IP country as a stream of Optionals, with empty strings becoming absent
 * values.
 */
package id

import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Observable

class LastKnownIpCountrySource(
    private val userLocationStorage: LocationPreferences
) {

    fun lastKnownIpCountryStream(): Observable<Optional<String>> {
        return userLocationStorage.observeIpCountry().map(OptionalStringMapper)
    }
}
