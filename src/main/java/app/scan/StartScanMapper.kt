package app.scan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * A successful start emits false. Failures become a value instead of ending the stream.
 */
class StartScanMapper(private val viewModel: ScanStateTransformer) : Function<TrackableEvent, ObservableSource<out Boolean>> {

    // A failed start emits true only when a permission is missing.
    override fun apply(it: TrackableEvent): ObservableSource<out Boolean> =
        viewModel.scanToggleUseCase.startScan()
            .andThen(Observable.just(false))
            .onErrorReturn(PermissionErrorMatcher)

}
