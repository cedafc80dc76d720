/*
 * Debug-logs each mapped scan result; ScanManager attaches it after ScanResultMapper with
 * doOnSuccess.
 */
package app.workers

import app.scan4.ScanResult
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ScanResultLogger : Consumer<ScanResult> {
    override fun accept(it: ScanResult) {
        Timber.d("scan result: $it")
    }
}
