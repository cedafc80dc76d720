package talnevan

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger2

/**
 * Subscribe-time hook; only logs and never touches the Disposable.
 */
class SubscribedLogger(private val talnevan: DataRefresher<*>) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Logger2.Forest.v("#TALNEVAN [${talnevan.tag}] >> subscribed")
    }
}
