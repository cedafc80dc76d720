package app.scan

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each LoadScanningNativeAdUiEvent at debug level through Timber, before its ads are
 * requested.
 */
object LoadAdsEventLogger : Consumer<LoadScanningNativeAdUiEvent> {
    override fun accept(it: LoadScanningNativeAdUiEvent) {
        Timber.d("loadAdsEventStream :: $it")
    }
}
