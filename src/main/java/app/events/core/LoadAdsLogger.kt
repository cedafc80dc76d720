/*
 * Logs each ad-load event at debug level before the ad stream switches to it.
 */
package app.events.core

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object LoadAdsLogger : Consumer<LoadIgnoredThreatNativeAdUiEvent> {
    override fun accept(
        it: LoadIgnoredThreatNativeAdUiEvent
    ) = Timber.Forest.d("loadAdsEventStream :: $it")
}
