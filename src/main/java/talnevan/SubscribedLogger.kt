/*
 * Logs at verbose level that a subscription to the refresher's stream has started, as a
 * doOnSubscribe consumer.
 */
package talnevan

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class SubscribedLogger(private val talnevan: DataRefresher<*>) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.Forest.v("#TALNEVAN [${talnevan.tag}] >> subscribed")
    }
}
