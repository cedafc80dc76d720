package com.anchorfree.antivirusbackground

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import androidx.core.os.BundleCompat
import app.scan.events.ScanReason
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.scan5.ScanNavigator
import notifications.AntivirusNotificationFactory
import rx.Schedulers
import app.debugflags.ScanLauncher

class AntivirusScanService : Service() {

    @Inject
    lateinit var antivirusNotificationFactory: AntivirusNotificationFactory

    @Inject
    lateinit var deeplinkProvider: ScanNavigator

    @Inject
    lateinit var appSchedulers: Schedulers

    @Inject
    internal lateinit var scanUseCase: ScanLauncher

    internal val disposables = CompositeDisposable()
    private val startCommandsRelay: Relay<ScanReason> = PublishRelay.create()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        dagger.internal.Preconditions.o(this)

        timber.log.Timber.Forest.d("$TAG service onCreate")
        initializeScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()

        timber.log.Timber.Forest.v("$TAG service onDestroy")
    }

    /**
     * A null intent, as after a sticky restart, or one without an action is ignored. Any action
     * without a reason extra throws from requireNotNull.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.apply {
            action?.let { action ->
                val reason = if (Build.VERSION.SDK_INT >= 33) {
                    requireNotNull(BundleCompat.q(this)) as ScanReason
                } else {
                    @Suppress("DEPRECATION")
                    requireNotNull(getParcelableExtra<Parcelable>(EXTRA_REASON) as? ScanReason)
                }

                handleAction(action, reason)
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, which is why
        // the intent above can be null.
        return START_STICKY
    }

    fun handleAction(action: String, reason: ScanReason) {
        when (action) {
            "action.start_scan" -> {
                val notification = antivirusNotificationFactory.createScanningNotification(0, null)
                // The scanning notification is posted before the reason reaches the relay, so the
                // service is in the foreground when the scan is triggered.
                startForeground(14, notification)
                startCommandsRelay.accept(reason)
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
                .flatMapCompletable { reason -> scanUseCase.scan(reason) }
                .subscribeOn(appSchedulers.single())
                .doOnError { timber.log.Timber.Forest.e(it) }
                .onErrorComplete()
                .subscribe { stopSelf() }
        )
    }

    companion object {
        private const val TAG = "AntivirusScanService"
        private const val EXTRA_REASON = "reason"
    }
}
