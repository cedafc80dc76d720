package app.update2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Decides whether the installed version must be updated (checkUpdateRequired fails with
 * UpdateRequiredException) or may be updated (checkUpdateAvailable emits true), and remembers when
 * the update prompt was shown. Written from its implementers UpdateVersionEnforcer and
 * NoOpUpdateChecker and its reader AppUpdateStreamProvider.
 */
interface VersionEnforcer {
    fun prepare() {
    }

    fun checkUpdateAvailable(): Observable<Boolean>

    fun checkUpdateRequired(): Completable

    fun markUpdateShown() {
    }
}
