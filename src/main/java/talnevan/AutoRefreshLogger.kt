/*
 * Logs each auto-refresh event it receives at verbose level, tagged with the refresher's tag.
 */
package talnevan

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class AutoRefreshLogger(private val talnevan: DataRefresher<*>) : Consumer<Unit> {
    override fun accept(it: Unit) {
        Timber.Forest.v("#TALNEVAN [${talnevan.tag}] >> auto refresh data event is fired")
    }
}
