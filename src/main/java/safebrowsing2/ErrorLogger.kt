/*
 * Rx error consumer that logs any throwable raised while processing URLs at error level.
 */
package safebrowsing2

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "error on processing urls")
    }
}
