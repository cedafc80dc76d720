/*
 * Logs at verbose level when a purchase restore Single is subscribed.
 */
package app.billing

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object RestoreStartLogger : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.v("start purchase restoring")
    }
}
