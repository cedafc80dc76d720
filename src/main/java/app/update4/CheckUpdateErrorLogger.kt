/*
 * Logs failures of the update-availability check as warnings with their stack trace.
 */
package app.update4

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object CheckUpdateErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.w(t, "checkUpdateAvailable error")
    }
}
