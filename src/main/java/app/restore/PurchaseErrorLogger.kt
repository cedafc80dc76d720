/*
 * Logs a failed purchase as a warning. The private constructor makes the shared ERROR_LOGGER the
 * only instance.
 */
package app.restore

import timber.log.Timber as Logger
import io.reactivex.rxjava3.functions.Consumer

internal class PurchaseErrorLogger private constructor() : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Logger.w(it, "Google Purchase Failed")
    }

    companion object {
        val ERROR_LOGGER = PurchaseErrorLogger()
    }
}
