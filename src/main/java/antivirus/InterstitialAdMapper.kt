/*
 * Used with flatMapSingle on the progress stream to hold each completed state until its
 * interstitial ad Completable finishes, then emit that same state.
 */
package antivirus

import app.debugflags.ScanProgressCompleted
import app.debugflags.ScanState
import app.features2.InterstitialAdUseCase
import app.product.AnalyticsEventType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class InterstitialAdMapper(private val parent: ScanProgressInteractor) :
        Function<ScanState, SingleSource<out ScanState>> {
    override fun apply(it: ScanState): SingleSource<out ScanState> {
        // If the ad Completable fails, that error replaces the state and goes downstream.
        return if (it is ScanProgressCompleted) {
            parent.interstitialAdUseCase.showInterstitialAd(AnalyticsEventType.SCAN_END)
                    .toSingleDefault(it)
        } else {
            Single.just(it)
        }
    }
}
