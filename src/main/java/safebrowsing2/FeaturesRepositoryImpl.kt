/*
 * The feature-active stream emits a single false and then completes.
 */
package safebrowsing2

import io.reactivex.rxjava3.core.Observable
import safebrowsing.SafeBrowsingToggle

class FeaturesRepositoryImpl : SafeBrowsingToggle {

    override fun isSafeBrowsingFeatureActiveStream(): Observable<Boolean> =
            Observable.just(false)

}
