/*
 * On a successful scan, pushes ScanProgressCompleted into the scanner's state relay; the result
 * value itself is not read.
 */
package antivirus

import app.debugflags.ScanProgressCompleted
import app.scan4.ScanResult
import io.reactivex.rxjava3.functions.Consumer

class ScanFinishedConsumer(private val scanner: AntivirusScannerImpl) :
        Consumer<ScanResult> {
    override fun accept(it: ScanResult) {
        scanner.onNewScanState(ScanProgressCompleted)
    }
}
