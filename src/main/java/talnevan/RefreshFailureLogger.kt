/*
 * Logs a refresh failure as a warning that carries the throwable's string form, not its stack
 * trace.
 */
package talnevan

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class RefreshFailureLogger(private val talnevan: DataRefresher<*>) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.Forest.w("#TALNEVAN [${talnevan.tag}] >> refresh failed for: ${talnevan.tag}, $it")
    }
}
