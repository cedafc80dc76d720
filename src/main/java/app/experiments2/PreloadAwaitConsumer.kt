/*
 * Logs that the preload wait has started when subscribed; it holds no state, so one shared
 * INSTANCE serves every subscription.
 */
package app.experiments2

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class PreloadAwaitConsumer : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("await for experiments preloading...")
    }

    internal companion object {
        internal val INSTANCE = PreloadAwaitConsumer()
    }
}
