/*
 * Logs at debug level, through Timber, whether an update is available.
 */
package app.update4

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object UpdateAvailableLogger : Consumer<Boolean> {
    override fun accept(available: Boolean) {
        Timber.d("update available = $available")
    }
}
