/*
 * Posts a one-time notification inviting the user to run a first scan, once onboarding has been
 * shown and no last scan is available. The work is subscribed on the background scheduler and
 * observed on the main one. There the notification is built and handed to StartScanNotifier, and
 * errors go to StartScanNotificationErrorLogger.
 */
package antivirus.scan

import androidx.core.app.NotificationManagerCompat
import app.features.AppInfoRepository
import app.daemon.Daemon
import app.rx.Schedulers2
import app.ui.filterFalse
import app.ui.filterTrue
import io.reactivex.rxjava3.kotlin.addTo
import notifications.AntivirusNotificationFactory
import scanstore.ScanRepository

internal class FirstScanNotificationDaemon(
    val scanRepository: ScanRepository,
    private val appInfoRepository: AppInfoRepository,
    private val antivirusNotificationFactory: AntivirusNotificationFactory,
    internal val notificationManager: NotificationManagerCompat,
    private val appSchedulers: Schedulers2
) : Daemon() {

    override val tag: String = "com.anchorfree.antivirusbackground.FirstScanNotificationDaemon"

    override fun start() {
        // Clearing first stops a repeated start call from leaving an older subscription running
        // next to the new one.
        compositeDisposable.clear()

        appInfoRepository.observeOnboardingShown()
            .filterTrue()
            .switchMap {
                scanRepository.isLastScanAvailableStream()
            }
            .filterFalse()
            .take(1)
            .subscribeOn(appSchedulers.background())
            .observeOn(appSchedulers.main())
            .map { lastScan ->
                antivirusNotificationFactory.createStartFirstScanNotification()
            }
            .subscribe(StartScanNotifier(this), StartScanNotificationErrorLogger)
            .addTo(compositeDisposable)
    }
}
