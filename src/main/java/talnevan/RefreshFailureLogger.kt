package talnevan

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger2

/**
 * Warning level, and only the throwable's toString is logged, without stack trace.
 */
class RefreshFailureLogger(private val talnevan: DataRefresher<*>) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Logger2.Forest.w("#TALNEVAN [${talnevan.tag}] >> refresh failed for: ${talnevan.tag}, $it")
    }
}
