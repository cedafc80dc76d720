/*
 * Logs at verbose level, as a consumer of any item, each onNext data action for the refresher's
 * tag.
 */
package talnevan

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class DataActionLogger(private val talnevan: DataRefresher<*>) : Consumer<Any> {
    override fun accept(it: Any) {
        Timber.Forest.v("#TALNEVAN [${talnevan.tag}] >> executing onNext data action for: ${talnevan.tag}")
    }
}
