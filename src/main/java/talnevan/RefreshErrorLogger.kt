package talnevan

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger2

/**
 * Only logs the throwable; with doOnError the error still reaches subscribers.
 */
class RefreshErrorLogger(private val talnevan: DataRefresher<*>) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Logger2.Forest.e(it, "#TALNEVAN [${talnevan.tag}] >> error")
    }
}
