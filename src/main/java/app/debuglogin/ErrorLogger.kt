/*
 * Logs each pipeline error as a warning, with its stack trace, under the receiver's tag.
 */
package app.debuglogin

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.tag("DebugLoginBroadcast").w(t)
    }
}
