/*
 * Emits true, then false, then completes, and does this for every subscriber.
 */
package app.features

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observable.just

class NoOpLocationUpdates : LocationUpdateRepository {
    override fun needLocationDataUpdate(): Observable<Boolean> = just(true, false)
}
