package app.events.core

import ap.Logger2
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs each ad load request before switchMap may cancel the previous one.
 */
object LoadAdsLogger : Consumer<LoadIgnoredThreatNativeAdUiEvent> {
    override fun accept(
        it: LoadIgnoredThreatNativeAdUiEvent
    ) = Logger2.Forest.d("loadAdsEventStream :: $it")
}
