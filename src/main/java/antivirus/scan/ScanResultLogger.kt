/*
 * Logs the found infections of each ScanResult at debug level and does nothing else with it.
 */
package antivirus.scan

import app.scan4.ScanResult
import timber.log.Timber

internal object ScanResultLogger : io.reactivex.rxjava3.functions.Consumer<ScanResult> {
    override fun accept(t: ScanResult) {
        Timber.d("Receive scan result: ${t.foundInfections}")
    }
}
