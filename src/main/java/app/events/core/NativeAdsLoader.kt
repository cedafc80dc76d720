/*
 * Maps an ad-load event to the repository's native-ad stream. It reads the repository from the
 * transformer that creates it, so each transformer drives its own ad stream.
 */
package app.events.core

import com.google.common.base.Optional
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class NativeAdsLoader(
    private val transformer: IgnoredThreatsEventTransformer
) : Function<LoadIgnoredThreatNativeAdUiEvent, ObservableSource<out Optional<*>>> {

    /**
     * placementId and adTrigger come through the delegated AdRequest, while refreshInterval comes
     * from the event itself.
     */
    override fun apply(it: LoadIgnoredThreatNativeAdUiEvent) =
        transformer
            .nativeAdsUseCase
            .observeNativeAds(
                it.placementId,
                it.adTrigger,
                it.refreshInterval
            )
}
