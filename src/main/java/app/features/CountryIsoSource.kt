package app.features

import io.reactivex.rxjava3.core.Observable

/** The user's country as an ISO code ("" when unknown), re-emitted when it changes. */
interface CountryIsoSource {
    fun userCountryIsoStream(): Observable<String>
}
