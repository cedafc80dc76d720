/*
 * Logs a failure of the forced first refresh chain at error level, with the throwable and the
 * refresher's tag.
 */
package talnevan

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class LoadErrorLogger(private val talnevan: DataRefresher<*>) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.Forest.e(it, "#TALNEVAN [${talnevan.tag}] >> error")
    }
}
