/*
 * RxJava consumer that logs each throwable at warning level, with a message built from that
 * throwable.
 */
package app.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Логгирует исключения с заданным сообщением.
 */
class ErrorMessageConsumer(private val messageProvider: (Throwable) -> String) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.w(it, messageProvider(it))
    }
}
