/*
 * A VersionEnforcer that never reports an update: availability is always false and the required
 * check completes at once.
 */
package app.update2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class NoOpUpdateChecker : VersionEnforcer {
    override fun prepare() {
    }

    override fun checkUpdateAvailable(): Observable<Boolean> = Observable.just(false)

    override fun checkUpdateRequired(): Completable = Completable.complete()
}
