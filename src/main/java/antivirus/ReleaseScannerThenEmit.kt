/*
 * Used in a flatMap to release the scanner and then re-emit the scan result unchanged; if release
 * fails, the result is dropped and the error goes downstream.
 */
package antivirus

import app.scan4.ScanResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class ReleaseScannerThenEmit(
        private val scanner: AntivirusScannerImpl
) : Function<ScanResult,
        SingleSource<out ScanResult>> {
    override fun apply(it: ScanResult): SingleSource<out ScanResult> = scanner.antivirus.releaseScanner()
            .andThen(Single.just(it))
}
