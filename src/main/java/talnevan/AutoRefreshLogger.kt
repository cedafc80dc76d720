package talnevan

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger2

/**
 * Logs each auto-refresh tick; the Unit carries no data.
 */
class AutoRefreshLogger(private val talnevan: DataRefresher<*>) : Consumer<Unit> {
    override fun accept(it: Unit) {
        Logger2.Forest.v("#TALNEVAN [${talnevan.tag}] >> auto refresh data event is fired")
    }
}
