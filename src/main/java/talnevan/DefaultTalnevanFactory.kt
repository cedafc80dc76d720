package talnevan

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import scheduling.Schedulers
import timing.Clock

class DefaultTalnevanFactory(
    private val schedulers: Schedulers,
    private val timeTableFactory: TimeTableFactory,
    private val time: Clock,
) : TalnevanFactory {
    override fun <T> createTalnevan(
        talnevanRegistryId: TalnevanReg,
        source: () -> Single<T>,
        saveAction: (T) -> Completable
    ): Talnevan {
        // The registry id serves as the timetable tag, the load task key and the log tag.
        val timetable =
            timeTableFactory.createTimetable(talnevanRegistryId.registryId)
        val talnevan = DataTalnevan(
            timetable = timetable,
            maximumRefreshInterval = talnevanRegistryId.interval.value,
            schedulers = schedulers
        )
        val autoresolveAction = CachedLoadTask(
            schedulers = schedulers,
            subscriptionKey = talnevanRegistryId.registryId,
            task = { source() }
        )

        // The unchecked cast holds only while dataConsumer receives values produced by source,
        // which are of type T.
        @Suppress("UNCHECKED_CAST")
        val refresher = DataRefresher(
            refreshSchedule = talnevan,
            dataLoader = autoresolveAction,
            dataConsumer = saveAction as (Any) -> Completable,
            completeAction = Completable.complete(),
            schedulers = schedulers,
            time = time,
            tag = talnevanRegistryId.registryId
        )
        // completeAction does nothing, so each refresh ends once saveAction completes.
        return DistinctTalnevan(refresher)
    }
}
