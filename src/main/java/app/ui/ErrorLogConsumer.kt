/*
 * Rx error consumer that logs each Throwable as a Timber warning.
 */
package app.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class ErrorLogConsumer(
    private val tag: String?,
    private val messageMaker: (Throwable) -> String
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        // Timber.tag applies to the next log call only.
        tag?.let {
            Timber.tag(it)
        }
        Timber.w(it, messageMaker(it))
    }
}
