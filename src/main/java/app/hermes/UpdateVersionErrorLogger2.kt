/*
 * Logs a warning with the cause and its message when the required update version cannot be read.
 */
package app.hermes

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object UpdateVersionErrorLogger2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.w(it, "Failed to get update_required version :: ${it.message}")
    }
}
