/*
 * Runs when a full scan's Single is subscribed: throws IllegalStateException if a scan is already
 * marked active, otherwise resets the scanner's progress and marks the manager as scanning.
 */
package app.workers

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import scanner.ScanResultsCompanion
import timber.log.Timber

class ScanStartHandler(private val manager: ScanManager) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        check(!manager.scanning) { "previous scan is still in progress. Can't start a new one." }
        ScanResultsCompanion.resetScanProgress(manager.scanner)
        Timber.i("------------- START FULL SCAN -------------")
        manager.scanning = true
    }
}
