/*
 * Stores an updated scan result, then reads the latest stored result back and emits it unwrapped.
 */
package antivirus

import app.scan4.ScanResult
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class StoreScanResultFunction(
    val scanManager: IgnoredThreatsResultProcessor
) : Function<ScanResult, ObservableSource<out ScanResult>> {

    override fun apply(updateScanResult: ScanResult): ObservableSource<out ScanResult> {
        // The read subscribes only after the store completes, so it sees the new result. A store
        // error skips the read.
        return scanManager.dao
            .storeScanResult(updateScanResult)
            .andThen(
                scanManager.dao
                    .lastScanResult()
                    .map(LastScanResultExtractor)
            )
    }
}
