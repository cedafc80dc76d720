/*
 * Logs a verbose message, built fresh from the supplier at each subscription, as a doOnSubscribe
 * consumer.
 */
package app.ui

import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class LogMessageConsumer(
    private val messageSupplier: () -> String,
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        Timber.Forest.v(messageSupplier())
    }
}
