/*
 * Rx error consumer that logs each throwable at warning level with its stack trace.
 */
package app.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ErrorLogger : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.w(error, "native update info error: $error")
    }
}
