/*
 * Requests install referrer data and hands a successful result to ReferrerEventTracker. It logs
 * failures and completes without the value; onErrorComplete makes the returned Completable
 * complete even when the request fails.
 */
package app.referrer2

import io.reactivex.rxjava3.core.Completable
import tracking.source.UcrDispatcher

class InstallReferrerTracker (private val installReferrerRepo: InstallReferrerRepository2, internal val ucr: UcrDispatcher) {

    fun trackInstallReferrerData() : Completable =
        installReferrerRepo.requestInstallReferrerData()
        .doOnSuccess(ReferrerEventTracker(this))
        .doOnError(ReferrerErrorLogger2)
        .ignoreElement()
        .onErrorComplete()

    }
