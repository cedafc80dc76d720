/*
 * Implements AntivirusScanner on top of the signature scanner. setup registers a ScanListener, and
 * fullScan returns a Single that starts a scan on the io scheduler and completes with the first
 * result the listener pushes. The scanning flag, progress relay, result subject and cached 100%
 * progress are shared with the listener and the start, finish and mapping helpers. setup has to
 * run before fullScan so callbacks reach this instance, and ScanStartHandler rejects a second scan
 * while one is active.
 */
package app.workers

import android.content.Context
import androidx.annotation.VisibleForTesting
import app.antivirus.AntivirusScanner
import app.debugflags.InProgress
import app.debugflags.ScanState
import app.features.InstalledAppsRepository
import app.rx.Schedulers2
import app.scan4.ScanResult
import app.time.Clock
import app.util3.FileUtils
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import scanner.ScanType
import scanner.ScanManager as SignatureScanner
import timber.log.Timber

class ScanManager(
    private val context: Context,
    internal val scanner: SignatureScanner,
    private val schedulers: Schedulers2,
    internal val installedAppDataSource: InstalledAppsRepository,
    internal val time: Clock
) : AntivirusScanner {

    /**
     * Set by ScanStartHandler, cleared by ScanFinishHandler and by cancelFullScan.
     */
    internal var scanning = false
    @VisibleForTesting
    internal val scanProgressRelay: Relay<InProgress> = PublishRelay.create()
    @VisibleForTesting
    internal var scanResultSubject: BehaviorSubject<virusdefender.ScanResult> = BehaviorSubject.create()
    @VisibleForTesting
    internal var scanProgress100 = InProgress(100, ScanProgressScannableItem("root"))

    override fun fullScan(
        scanId: String,
        scanProgressRelay: Relay<ScanState>
    ): Single<ScanResult> {
        // A fresh subject for each scan, since a BehaviorSubject replays its last value or error;
        // reusing one would hand a new scan the previous outcome.
        scanResultSubject = BehaviorSubject.create()
        // Forwarding into the caller's relay starts right here, before the Single is subscribed,
        // and is disposed only through cancelFullScan.
        val enabler = this.scanProgressRelay.subscribe(scanProgressRelay)
        return Single.defer {
            doScan(scanId)
        }
            .subscribeOn(schedulers.io())
            .doOnSubscribe(ScanStartHandler(this))
            .doOnSuccess(ScanFinishHandler(this))
            .doOnDispose {
                // Disposing mid-scan stops the native scan and ends the progress forwarding.
                cancelFullScan(enabler)
            }

    }

    private fun cancelFullScan(disposable: Disposable) {
        if (scanning) {
            Timber.d("------------- CANCEL FULL SCAN -------------")
            scanner.stopFullScan(true)
        }
        disposable.dispose()
        scanning = false
    }

    override fun setup() = Completable.fromAction {
        initScanner()
    }

    private fun initScanner() {
        Timber.d("initializeScanner")
        scanner.initScanner(context, false, ScanListener(this), true, false)
    }

    override fun updateSignatures(): Completable =
        Completable.fromCallable {
            // signatures are updated by doScan when a full scan starts
        }

    override fun releaseScanner(): Completable = Completable.fromAction {
        Timber.d("release scanner")
        scanner.scanThread?.interrupt()
    }

    private fun doScan(scanId: String): Single<ScanResult> {
        // The static stop flag is cleared before each attempt, so a previous stopFullScan does not
        // affect this scan.
        SignatureScanner.scanStopped = false

        // 1 means a signature update or download is still running
        if (scanner.updateState == 1 || scanner.downloadState == 1) {
            // Routed through the listener, which only logs this message, so the returned Single
            // keeps waiting rather than failing.
            scanner.scanListener.onScanError(ERROR_DATABASE_IS_STILL_UPDATING)
        } else if (FileUtils.isNetworkAvailable(scanner.context)) {
            scanner.quarantinedThreats.clear()
            scanner.scanProgress.setFileName("Please wait...")
            scanner.scanProgress.setScanCount(scanner.scanState)
            scanner.scanListener.onScanProgress(scanner.scanProgress)
            scanner.updateSignature(ScanType.SCAN)
        } else {
            scanner.startScan()
        }

        // The subject is read only after the scan was triggered; a result pushed meanwhile is
        // still delivered because a BehaviorSubject replays its latest value.
        return scanResultSubject
            .firstOrError()
            .map(ScanResultMapper(this, scanId))
            .doOnSuccess(ScanResultLogger)
    }

    companion object {
        /**
         * when the virus database update is still in progress and clients want to scan files then
         * virus defender ScanListener.onScanError is invoked with this exact string.
         */
        @VisibleForTesting
        const val ERROR_DATABASE_IS_STILL_UPDATING: String =
            "Please wait Database update is in Progress"
    }
}
