/*
 * Logs any tracker stream error at warning level without rethrowing it.
 */
package app.di2

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class TrackerErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.w(it, "unexpected tracker error")
    }
}
