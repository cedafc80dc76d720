package talnevan

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger2

/**
 * Logs once per onNext by tag; the item itself is not logged.
 */
class DataActionLogger(private val talnevan: DataRefresher<*>) : Consumer<Any> {
    override fun accept(it: Any) {
        Logger2.Forest.v("#TALNEVAN [${talnevan.tag}] >> executing onNext data action for: ${talnevan.tag}")
    }
}
