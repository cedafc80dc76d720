/*
 * Logs at verbose level each time the update-required check is subscribed.
 */
package app.update4

import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

object UpdateRequiredSubscribeLogger : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.v("subscribed to checkUpdateRequired")
    }
}
