/*
 * Runs an antivirus scan as one Completable built from two RxJava chains. A progress chain filters
 * scanProgressStream to InProgress items, throttles them and hands them to ScanProgressNotifier on
 * the main scheduler. A task chain resets the scan manager, starts the scan and routes the result
 * or error through consumers that receive this controller. Progress is cut off when the task ends,
 * and release runs last. Both chains end in onErrorComplete, so scan failures never reach the
 * caller.
 */
package antivirus.scan

import androidx.core.app.NotificationManagerCompat
import notifications.AntivirusNotificationFactory
import app.activity.ActivityTracker
import app.debugflags.InProgress
import app.debugflags.ScanLauncher
import app.debugflags.ScanManager
import timber.log.Timber
import app.rx.Schedulers2
import app.scan.events.ScanReason
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.time.Duration
import java.util.concurrent.TimeUnit
import reminder.ReminderScheduler

class ScanNotificationController(
        private val scanUseCase: ScanManager,
        private val reminderScheduler: ReminderScheduler,
        @JvmField internal val notificationManager: NotificationManagerCompat,
        internal val notificationFactory: AntivirusNotificationFactory,
        @JvmField internal val appForegroundHandler: ActivityTracker,
        private val appSchedulers: Schedulers2
) : ScanLauncher {

    companion object {

        @JvmField
        val WEEKLY_SCAN_REMINDER_DURATION: Duration = Duration.ofDays(7L)
    }

    /**
     * Subscription of the latest delayed notification timer, replaced by each show call.
     */
    internal var notificationDisposable: Disposable? = null

    /**
     * Runs only from the task's doOnComplete, which sits before onErrorComplete, so a scan that
     * ends in an error schedules no reminder.
     */
    private fun scheduleWeeklyReminder() {
        Timber.Forest.v("schedule reminder")
        reminderScheduler.schedulePeriodicReminder(
                "reminder_weekly_scan",
                WEEKLY_SCAN_REMINDER_DURATION,
                WEEKLY_SCAN_REMINDER_DURATION,
                false
        )
    }

    override fun scanStream(
            reason: ScanReason,
            beforeScanTerminated: () -> Unit,
            interceptError: (Throwable) -> Boolean
    ): Completable {
        // throttleLast emits only the newest item per 500 ms window on the background scheduler,
        // so ten updates within one window give a single notifier call.
        val progress = scanUseCase.scanProgressStream()
                .filter(ScanProgressFilter)
                .cast(InProgress::class.java)
                .throttleLast(500, TimeUnit.MILLISECONDS, appSchedulers.background())
                .observeOn(appSchedulers.main())
                .doOnNext(ScanProgressNotifier(this))
                .ignoreElements()
                .doOnError(ScanProgressErrorLogger())
                .onErrorComplete()

        // The doOn hooks fire in chain order: beforeScanTerminated runs before ScanResultHandler
        // on success and before FallbackErrorConsumer on error. startScan is subscribed only after
        // reset completes.
        val task = scanUseCase.reset()
                .subscribeOn(appSchedulers.io())
                .andThen(scanUseCase.startScan(reason))
                .doOnSubscribe(ScanStartConsumer(this, reason))
                .doOnSuccess(ScanResultLogger)
                .doOnError(ScanErrorLogger())
                .doOnError(InvokeOnErrorConsumer(beforeScanTerminated))
                .doOnSuccess(InvokeOnResultConsumer(beforeScanTerminated))
                .doOnSuccess(ScanResultHandler(this))
                .doOnError(FallbackErrorConsumer(interceptError, this))
                .ignoreElement()
                .doOnComplete { scheduleWeeklyReminder() }
                .onErrorComplete()

        // Progress is followed until the scan task ends, then the scanner is released
        return progress
                .takeUntil(task)
                .andThen(scanUseCase.release())
    }

    /**
     * The notification is built at once but reaches ScanNotificationConsumer only after a 3-second
     * timer on the background scheduler; timer errors go to ScanNotificationErrorLogger.
     */
    internal fun showScanCompletedNotification(threatCount: Int) {
        Timber.Forest.i("show complete notification")
        notificationDisposable = notificationFactory.createScanCompletedNotification(threatCount)
                .let { notification ->
                    Single.timer(3, TimeUnit.SECONDS, appSchedulers.background())
                            .subscribe(ScanNotificationConsumer(this, notification), ScanNotificationErrorLogger)
                }
    }

    /**
     * Same delayed delivery, with the notification built from the error.
     */
    internal fun showScanFailedNotification(error: Throwable) {
        Timber.Forest.i("show scan failed notification")
        notificationDisposable = notificationFactory.createFailureNotification(error)
                .let { notification ->
                    Single.timer(3, TimeUnit.SECONDS, appSchedulers.background())
                            .subscribe(ScanNotificationConsumer(this, notification), ScanNotificationErrorLogger)
                }
    }
}
