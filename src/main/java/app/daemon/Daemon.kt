/*
 * Runs every daemon through one start sequence. startDaemon clears earlier subscriptions, checks
 * that the coroutine scope from coroutineSettings is still active, and only then calls start.
 * coroutineSettings must be assigned before startDaemon runs, because daemonScope reads it.
 */
package app.daemon

import app.crashlytics.CrashlyticsLogger
import app.product.CoroutineSettings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import timber.log.Timber

/**
 * Base class for a daemon: a component that [DaemonInitializer] starts
 * in the main or the VPN process.
 */
abstract class Daemon {

    companion object {
        fun startDaemon(daemon: Daemon) {
            daemon.compositeDisposable.clear()
            // Throws CancellationException if the scope was cancelled, so start is never reached.
            daemon.daemonScope.ensureActive()
            Timber.Forest.v("start daemon " + daemon)
            daemon.start()
        }
    }

    abstract fun start()

    val daemonScope: CoroutineScope
        get() = coroutineSettings.scope

    abstract val tag:String
    lateinit var coroutineSettings: CoroutineSettings

    open val jobErrorRelay: Observable<Throwable>
        get() = Observable.never()
    val compositeDisposable: CompositeDisposable

    open val isEnabled:Boolean get() = true
    /**
     * By default only CrashlyticsLogger instances count as VPN daemons.
     */
    open val isVpnDaemon: Boolean get() = this is CrashlyticsLogger

    init {
        compositeDisposable = CompositeDisposable()
    }
}
