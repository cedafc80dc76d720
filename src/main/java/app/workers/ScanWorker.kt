package app.workers

import android.content.Context
import app.debugflags.ScanManager as ScanUseCase
import app.scan.events.ScanReason
import app.scan4.ScanResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Runs a scan away from the screens: sets the scan use case up, scans for the named ScanReason,
 * and releases the scanner whatever the outcome. The graph builds it from the context and the
 * scan use case.
 */
class ScanWorker(
    internal val context: Context,
    internal val scanUseCase: ScanUseCase
) {
    fun scan(reason: String): Single<ScanResult> =
        Completable.fromAction(SwitchAction(this, 0))
            .andThen(Single.defer { startScan(this, reason) })
            .doFinally(SwitchAction(this, 1))

    companion object {
        @JvmStatic
        fun initScanner(worker: ScanWorker) {
            worker.scanUseCase.initialize().blockingAwait()
        }

        @JvmStatic
        fun startScan(worker: ScanWorker, reason: String): Single<ScanResult> =
            worker.scanUseCase.startScan(ScanReason.valueOf(reason))

        /**
         * Release errors are dropped, so a failed release does not hide the scan's own outcome.
         */
        @JvmStatic
        fun saveScannerStateAndStop(worker: ScanWorker) {
            worker.scanUseCase.release().onErrorComplete().blockingAwait()
        }
    }
}
