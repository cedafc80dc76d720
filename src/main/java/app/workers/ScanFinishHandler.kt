/*
 * Logs the end of a full scan and clears the manager's scanning flag, so ScanStartHandler will
 * accept the next scan.
 */
package app.workers

import app.scan4.ScanResult
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ScanFinishHandler(private val manager: ScanManager) : Consumer<ScanResult> {
    override fun accept(it: ScanResult) {
        Timber.d("------------- FINISHED FULL SCAN -------------")
        manager.scanning = false
    }
}
