/*
 * Logs failures of the native update-info lookup as warnings with their stack trace.
 */
package app.update4

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class NativeUpdateErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.w(t, "get native update error")
    }
}
