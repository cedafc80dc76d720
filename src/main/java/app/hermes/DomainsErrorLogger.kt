/*
 * Logs any failure while reading domains from the section repository at error level, with the
 * throwable attached.
 */
package app.hermes

import timber.log.Timber.Forest
import io.reactivex.rxjava3.functions.Consumer

internal object DomainsErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Forest.e(t, "error on fetching domains from the hermes")
    }
}
