/*
 * On subscription, stores the current clock time in the refresher's refresh start mark.
 */
package talnevan

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class RefreshTimestampSetter(private val talnevan: DataRefresher<*>) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        talnevan.refreshStartTimeMark.set(talnevan.time.currentTimeMillis())
    }
}
