/*
 * Receives the signature scanner's callbacks and turns them into events on ScanManager's streams.
 * Cancel and complete both push the raw result into scanResultSubject, which doScan waits on with
 * firstOrError. Errors become exceptions on that same subject, except the database-still-updating
 * message, which is only logged. Progress goes to scanProgressRelay, with a real 100% held back in
 * scanProgress100 until completion. A failed signature zip download also errors the result
 * subject.
 */
package app.workers

import app.debugflags.InProgress
import com.anchorfree.maxsecure.DatabaseIsStillUpdatingException
import com.anchorfree.maxsecure.ScanErrorException
import com.anchorfree.maxsecure.SignaturesUpdateException
import com.obvivik.scan.db.ScanHistoryItem
import scanner.DownloadState
import scanner.ScanResultsCompanion
import timber.log.Timber

class ScanListener(
    private val manager: ScanManager
) : virusdefender.ScanCallback {
    override fun onScanCancel(scanResult: virusdefender.ScanResult) {
        Timber.d("onScanCancel")
        ScanResultsCompanion.resetScanProgress(manager.scanner)
        manager.scanResultSubject.onNext(scanResult)
    }

    override fun onScanComplete(scanResult: virusdefender.ScanResult) {
        Timber.d("onScanComplete")
        // The cached 100% is emitted before the result, so subscribers see full progress before
        // the scan's Single succeeds.
        manager.scanProgressRelay.accept(manager.scanProgress100)
        Timber.v("onScanProgress: ${manager.scanProgress100.percent}%")
        ScanResultsCompanion.resetScanProgress(manager.scanner)
        manager.scanResultSubject.onNext(scanResult)
    }

    override fun onScanError(message: String) {
        val exception = when {
            message == ScanManager.ERROR_DATABASE_IS_STILL_UPDATING -> DatabaseIsStillUpdatingException(message)
            else -> ScanErrorException(message)
        }
        Timber.w(exception, "onScanError")
        // Dropping this error leaves the result subject open, so the Single returned by doScan
        // keeps waiting for a later result.
        when (exception) {
            is DatabaseIsStillUpdatingException -> { /* not forwarded to subscribers */
            }
            else -> {
                ScanResultsCompanion.resetScanProgress(manager.scanner)
                manager.scanResultSubject.onError(exception)
            }
        }
    }

    override fun onScanHistory(scanHistoryList: List<ScanHistoryItem>) {
        Timber.d("onScanHistory: $scanHistoryList")
    }

    override fun onScanProgress(scanProgress: virusdefender.ScanProgress) {
        Timber.v("onScanProgress: ${scanProgress.string()}")
        // A zero total would divide by zero in progressPercent, so such events are skipped.
        if (scanProgress.totalScanSize == 0) {
            Timber.v("onScanProgress: ignore")
            return
        }
        var percentDone = scanProgress.progressPercent()
        val scannedItem = ScanProgressScannableItem(scanProgress.fileName)
        var inProgress: InProgress = InProgress(percentDone, scannedItem)
        // Example: 50 scanned of a total of 50 gives 100, which is cached here and reported below
        // as 99; 51 of 50 gives 102, which is reported as 99 but not cached.
        if (percentDone == 100) {
            // must cache 100 and give to consumers when scan completes.
            manager.scanProgress100 = inProgress
        }
        if (percentDone >= 100) {
            // report at most 99% until the scan completes
            Timber.w("percent overflow workaround applied")
            inProgress = InProgress.capPercent(inProgress)
            // This only changes the log line; subscribers get the value from
            // InProgress.capPercent.
            percentDone = 99
        }
        Timber.v("onScanProgress: $percentDone%")
        manager.scanProgressRelay.accept(inProgress)
    }

    override fun onSignatureUpdateProgress(updateProgress: virusdefender.UpdateProgress) {
        Timber.d("onSignatureUpdateProgress = $updateProgress")
    }

    override fun onSignatureZipDownload(downloadStatus: DownloadState) {
        Timber.d("onSignatureZipDownload = $downloadStatus")
        when (downloadStatus) {
            // Any other state is ignored; this error fails the pending scan's Single with
            // SignaturesUpdateException.
            DownloadState.DOWNLOAD_ERROR ->
                manager.scanResultSubject.onError(SignaturesUpdateException("failed to download zip"))
            else -> {
            }
        }
    }

    override fun onSignatureZipDownloadProgress(d: Double) {
        Timber.v("onSignatureZipDownloadProgress = $d")
    }

    override fun showMessage(message: String) {
        Timber.i("showMessage: $message")
    }
}
