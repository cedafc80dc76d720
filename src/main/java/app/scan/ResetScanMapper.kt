package app.scan

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Maps each DisconnectedEvent to the scan controller's reset Completable, whose errors the
 * transformer turns into completion.
 */
class ResetScanMapper(private val viewModel: ScanStateTransformer) : Function<DisconnectedEvent, CompletableSource> {
    override fun apply(it: DisconnectedEvent) = viewModel.scanToggleUseCase.reset()
}
