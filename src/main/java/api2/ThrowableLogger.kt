/*
 * Logs any throwable at error level through Timber.
 */
package api2

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object ThrowableLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.Forest.e(it)
    }
}
