/*
 * Turns a load-ads event into the transformer's native-ads stream for that event's placement,
 * trigger and refresh interval. Under switchMap, each new event drops the older stream.
 */
package app.scan

import com.google.common.base.Optional
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class NativeAdsMapper(private val viewModel: ScanStateTransformer) : Function<LoadScanningNativeAdUiEvent, ObservableSource<out Optional<*>>> {

    override fun apply(it: LoadScanningNativeAdUiEvent): ObservableSource<out Optional<*>> =
        viewModel.nativeAdsUseCase.observeNativeAds(it.placementId, it.adTrigger, it.refreshInterval)

}
