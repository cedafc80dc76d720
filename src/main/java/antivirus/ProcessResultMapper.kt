/*
 * Flat-map step that passes each raw scan result to the scanner's scanResultUseCase and continues
 * with the Single it returns.
 */
package antivirus

import app.scan4.ScanResult
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class ProcessResultMapper(
    private val scanner: AntivirusScannerImpl
) : Function<ScanResult, SingleSource<out ScanResult>> {

    override fun apply(result: ScanResult): SingleSource<out ScanResult> {
        return scanner.scanResultUseCase.processResult(result)
    }
}
