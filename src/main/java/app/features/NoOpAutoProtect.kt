/*
 * Stands in for auto-protect with fixed answers. The option stream emits OFF once, the flag
 * streams emit false once, and every command completes at once without changing anything.
 */
package app.features

import app.features.AutoProtectOption.OFF
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Completable.complete
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observable.empty
import io.reactivex.rxjava3.core.Observable.just
import java.time.Duration

class NoOpAutoProtect : AutoProtectRepository {
    override fun shouldShowUnsecuredWifiNotification(): Observable<Boolean> = just(false)
    /**
     * Completes without emitting, so subscribers never receive a state, not even
     * AutoProtectState.EMPTY.
     */
    override fun autoProtectStateStream(): Observable<AutoProtectState> = empty()
    override fun currentAutoProtectOptionStream(): Observable<AutoProtectOption> = just(OFF)
    override fun setAutoProtectOption(option: AutoProtectOption): Completable = complete()
    override fun disableAutoProtect(): Completable = complete()
    override fun pauseAutoProtect(duration: Duration): Completable = complete()
    override fun restoreSettings(): Completable = complete()
    /**
     * Emitting false means the auto-protect flow is never requested from this implementation.
     */
    override fun shouldLaunchAutoProtectFlowStream(): Observable<Boolean> = just(false)
    override fun setAutoProtectFlowFinished(): Completable = complete()
    override fun setShowAutoProtectFlowNextTime(): Completable = complete()
}
