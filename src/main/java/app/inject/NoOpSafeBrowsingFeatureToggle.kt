/*
 * Reports safe browsing as unavailable: the stream emits a single false and then completes.
 */
package app.inject

import app.safebrowsing.SafeBrowsingAvailability
import io.reactivex.rxjava3.core.Observable

class NoOpSafeBrowsingFeatureToggle : SafeBrowsingAvailability {

    override fun isSafeBrowsingAvailable(): Observable<Boolean> {
        return Observable.just(false)
    }
}
