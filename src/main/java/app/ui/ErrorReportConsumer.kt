package app.ui

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

internal class ErrorReportConsumer(
    private val tag: String?,
    private val messageMaker: (Throwable) -> String
) : Consumer<Throwable> {

    /**
     * Applies the tag only when one is given, then logs the throwable as a warning.
     */
    override fun accept(it: Throwable) {
        tag?.let {
            Logger.tag(it)
        }
        Logger.w(it, messageMaker(it))
    }
}
