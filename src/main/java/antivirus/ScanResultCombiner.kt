/*
 * Merges the last scan's threats, the stored scan result and the scanned apps into one
 * LastScanResult, serving as the combineLatest combiner.
 */
package antivirus

import app.debugflags.LastScanResult
import app.product.AppItem
import app.scan4.ScanResult
import app.scan4.Threat
import io.reactivex.rxjava3.functions.Function3

class ScanResultCombiner : Function3<List<Threat>, ScanResult, List<AppItem>, LastScanResult> {
    override fun apply(
        lastFoundThreats: List<Threat>,
        cachedResult: ScanResult,
        scannedAps: List<AppItem>
    ): LastScanResult {
        // Only the file count, initial threat count and completion time come from the stored
        // result; threats and apps come from the live streams.
        return LastScanResult(
                lastFoundThreats,
                scannedAps,
                cachedResult.scannedFileCount,
                cachedResult.initiallyFoundThreatsCount,
                cachedResult.scanCompletionTime
        )
    }

    companion object {
        /**
         * The combiner holds no state, so one shared instance serves every caller.
         */
        val instance: ScanResultCombiner = ScanResultCombiner()
    }
}
