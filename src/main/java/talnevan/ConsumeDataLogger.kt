/*
 * Logs at verbose level that a refresher's data consumer was subscribed; RefreshChain attaches it
 * through doOnSubscribe.
 */
package talnevan

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ConsumeDataLogger(private val talnevan: DataRefresher<*>) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.Forest.v("#TALNEVAN [${talnevan.tag}] >> consume data of ${talnevan.tag}")
    }
}
