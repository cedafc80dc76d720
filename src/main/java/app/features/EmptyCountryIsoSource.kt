/*
 * Country ISO source that emits one constant string and then completes, with no later updates.
 */
package app.features

import io.reactivex.rxjava3.core.Observable

class EmptyCountryIsoSource : CountryIsoSource {
    override fun userCountryIsoStream(): Observable<String> {
        return Observable.just("")
    }
}
