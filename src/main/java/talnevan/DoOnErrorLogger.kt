/*
 * Logs a throwable at error level under the refresher's tag, as a doOnError callback.
 */
package talnevan

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class DoOnErrorLogger(private val talnevan: DataRefresher<*>) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.Forest.e(it, "#TALNEVAN [${talnevan.tag}] >> doOnError")
    }
}
