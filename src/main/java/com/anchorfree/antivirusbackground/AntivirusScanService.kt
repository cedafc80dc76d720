package com.anchorfree.antivirusbackground

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import app.scan.events.ScanReason
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.scan5.ScanNavigator
import notifications.AntivirusNotificationFactory
import app.rx.Schedulers2
import app.debugflags.ScanLauncher
import antivirus.scan.AntivirusScanLauncher
import antivirus.scan.ScanReasonMapper
import dagger.android.AndroidInjection

class AntivirusScanService : Service() {

    @Inject
    lateinit var antivirusNotificationFactory: AntivirusNotificationFactory

    @Inject
    lateinit var deeplinkProvider: ScanNavigator

    @Inject
    lateinit var appSchedulers: Schedulers2

    @Inject
    internal lateinit var scanUseCase: ScanLauncher

    internal val disposables = CompositeDisposable()
    private val startCommandsRelay: Relay<ScanReason> = PublishRelay.create()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)

        timber.log.Timber.Forest.d("$TAG service onCreate")
        initializeScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()

        timber.log.Timber.Forest.v("$TAG service onDestroy")
    }

    /**
     * A null intent, as after a sticky restart, or one without an action is ignored. The start
     * action without a reason extra throws from requireNotNull; the stop action needs none.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.apply {
            action?.let { action ->
                val reason = if (Build.VERSION.SDK_INT >= 33) {
                    getParcelableExtra(EXTRA_REASON, ScanReason::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelableExtra<Parcelable>(EXTRA_REASON) as? ScanReason
                }

                handleAction(action, reason)
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, which is why
        // the intent above can be null.
        return START_STICKY
    }

    fun handleAction(action: String, reason: ScanReason?) {
        when (action) {
            "action.start_scan" -> {
                val notification = antivirusNotificationFactory.createScanningNotification(0, null)
                // The scanning notification is posted before the reason reaches the relay, so the
                // service is in the foreground when the scan is triggered.
                startForeground(14, notification)
                startCommandsRelay.accept(requireNotNull(reason))
            }
            "action.stop_scan" -> {
                // Clearing first disposes any running scan before the service stops.
                disposables.clear()
                stopSelf()
            }
        }
    }

    /**
     * Called from onCreate, so this subscription exists before onStartCommand can deliver a
     * reason.
     */
    internal fun initializeScan() {
        disposables.add(
            startCommandsRelay
                .firstOrError()
                .observeOn(appSchedulers.single())
                .flatMapCompletable(ScanReasonMapper(this))
                .doOnError { timber.log.Timber.Forest.e(it) }
                .onErrorComplete()
                .subscribe { stopSelf() }
        )
    }

    /**
     * Runs before the scan's result or error is handled: the service leaves the foreground, so
     * the scanning notification goes and the result notification that follows stays.
     */
    internal fun sendModel() {
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * No scan error is handled here, so each one gets the failure notification with its retry
     * action.
     */
    internal fun handleError(error: Throwable): Boolean = false

    companion object : AntivirusScanLauncher() {
        private const val TAG = "AntivirusScanService"
        private const val EXTRA_REASON = "reason"
    }
}
