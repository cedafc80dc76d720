package app.scan

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Maps each PausedEvent to the scan controller's stop Completable; its failures are logged and
 * then completed.
 */
class StopScanMapper(private val viewModel: ScanStateTransformer) : Function<PausedEvent, CompletableSource> {
    override fun apply(it: PausedEvent) = viewModel.scanToggleUseCase.stopScan()
}
