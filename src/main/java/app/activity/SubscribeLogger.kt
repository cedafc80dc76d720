/*
 * Verbose-logs a fixed message when the data observable is subscribed; the Disposable argument is
 * ignored.
 */
package app.activity

import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

object SubscribeLogger : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        Timber.Forest.v("subscribed to data observable")
    }
}
