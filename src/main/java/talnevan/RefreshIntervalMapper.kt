/*
 * For each schedule update, builds an interval timer on the computation scheduler. Its first tick
 * comes when the stored expiration arrives, and later ticks come every refreshInterval
 * milliseconds.
 */
package talnevan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class RefreshIntervalMapper(private val owner: DataTalnevan) : Function<Unit, ObservableSource<Long>> {
    override fun apply(it: Unit): ObservableSource<Long> {
        // The cast assumes the owner's timeTable is a TrackedTimeTable.
        val timeTable = owner.timeTable as TrackedTimeTable

        return Observable.interval(
            timeTable.getMillisecondsToExpiration(),
            owner.refreshInterval,
            TimeUnit.MILLISECONDS,
            owner.appSchedulers.computation(),
        )
    }
}
