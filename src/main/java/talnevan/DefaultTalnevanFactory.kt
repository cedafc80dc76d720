/*
 * Builds a Talnevan for one registry entry. A timetable keyed by the registry id backs a
 * DataTalnevan schedule that uses the entry's interval, and a CachedLoadTask wraps the source. A
 * DataRefresher ties these to saveAction, and DistinctTalnevan wraps the result.
 */
package talnevan

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.rx.Schedulers2 as Schedulers
import app.time.Clock

class DefaultTalnevanFactory(
    private val schedulers: Schedulers,
    private val timeTableFactory: TimeTableFactory,
    private val time: Clock,
) : TalnevanFactory {
    override fun <T> createTalnevan(
        talnevanRegistryId: TalnevanType,
        source: () -> Single<T & Any>,
        saveAction: (T) -> Completable
    ): Talnevan {
        val timetable =
            timeTableFactory.createTimetable(talnevanRegistryId.registryId)
        val talnevan = DataTalnevan(
            timeTable = timetable,
            refreshInterval = talnevanRegistryId.interval.millis,
            appSchedulers = schedulers
        )
        val autoresolveAction = CachedLoadTask(
            schedulers = schedulers,
            tag = talnevanRegistryId.registryId,
            loadTask = { source() as Single<Any> }
        )

        // The casts erase T to Any, so one DataRefresher<Any> serves any source type; saveAction
        // must accept whatever the source emits.
        @Suppress("UNCHECKED_CAST")
        val refresher = DataRefresher<Any>(
            refreshSchedule = talnevan,
            dataLoader = autoresolveAction,
            dataConsumer = saveAction as (Any) -> Completable,
            completeAction = Completable.complete(),
            schedulers = schedulers,
            time = time,
            tag = talnevanRegistryId.registryId
        )
        return DistinctTalnevan(refresher)
    }
}
