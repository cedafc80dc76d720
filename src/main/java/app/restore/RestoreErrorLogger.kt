/*
 * Logs a restore failure as a warning, with the error also written into the message.
 */
package app.restore

import timber.log.Timber as Logger
import io.reactivex.rxjava3.functions.Consumer

internal class RestoreErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Logger.w(it, "error on restore purchase: $it")
    }
}
