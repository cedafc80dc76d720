/*
 * Debug-logs each scan result through its string form; one shared instance suffices because the
 * logger holds no state.
 */
package antivirus

import app.scan4.ScanResult
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ScanResultLogger : Consumer<ScanResult> {
    override fun accept(result: ScanResult) {
        Timber.Forest.d("scanMalware result: $result")
    }

    companion object {
        val instance: ScanResultLogger = ScanResultLogger()
    }
}
