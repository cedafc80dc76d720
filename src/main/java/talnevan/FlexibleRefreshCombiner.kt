/*
 * Chooses which stream to emit for the latest cached value and a trigger. With no cached data and
 * no stored refresh mark, it waits for a forced refresh to finish before it switches to the data
 * stream. Otherwise it emits the cached data at once and runs a refresh, forced or not as
 * configured, alongside the data stream.
 */
package talnevan

import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import timber.log.Timber

class FlexibleRefreshCombiner(
    private val talnevan: DataRefresher<*>,
    private val dataStream: Observable<Any>,
    private val forceRefresh: Boolean,
) : BiFunction<Optional<out Any>, Unit, Observable<Any>> {
    override fun apply(data: Optional<out Any>, unit: Unit): Observable<Any> {
        var refreshChain: Observable<Any>

        // A forced refresh runs first only when data is absent and no refresh mark is
        // stored.
        if (!data.isPresent && !(talnevan.refreshSchedule as DataTalnevan).hasRefreshMark) {
            Timber.Forest.d("#TALNEVAN [${talnevan.tag}] >> start refresh because data is empty")
            // andThen subscribes dataStream only after the refresh completes, so a refresh error
            // means dataStream never starts and the error reaches LoadErrorLogger.
            refreshChain = talnevan.refreshData(true)
                .andThen(dataStream)
                .doOnError(LoadErrorLogger(talnevan))
        } else {
            Timber.Forest.d(
                "#TALNEVAN [${talnevan.tag}] >> flexible refresh >> data not empty = ${data.isPresent} or has refreshed = ${(talnevan.refreshSchedule as DataTalnevan).hasRefreshMark}"
            )

            // mergeDelayError keeps the data stream emitting when the refresh fails and reports
            // the error only after both sources end. For example, with a present value 5, the 5 is
            // emitted first and later stream items follow.
            refreshChain = Observable.mergeDelayError(
                if (data.isPresent) dataStream.startWithItem(data.get()) else dataStream,
                talnevan.refreshData(forceRefresh).toObservable()
            )
                .doOnError(RefreshErrorLogger(talnevan))
        }

        return refreshChain
    }

}
