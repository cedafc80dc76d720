/*
 * Keeps a data stream refreshed and lets concurrent refresh requests share one load.
 * observeRefreshedData pairs each stream value with refresh events from the schedule, and
 * FlexibleRefreshCombiner builds the inner stream. refreshData starts loads through dataLoader and
 * RefreshChain. Both methods share completableSubject and refreshStartTimeMark, which track the
 * refresh in flight. refreshSchedule must be a DataTalnevan, because refreshData and
 * setExpirationTime cast it.
 */
package talnevan

import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.CompletableSubject
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min
import app.rx.Schedulers2 as Schedulers
import timber.log.Timber
import app.time.Clock

class DataRefresher<T : Any>(
    internal val refreshSchedule: RefreshSchedule,
    private val dataLoader: DataLoader,
    internal val dataConsumer: (Any) -> Completable,
    internal val completeAction: Completable,
    private val schedulers: Schedulers,
    internal val time: Clock,
    internal val tag: String
) : Talnevan {

    /**
     * Wall-clock millis at which the latest refresh chain was subscribed; it stays 0 until the
     * first refresh starts.
     */
    internal val refreshStartTimeMark = AtomicLong()

    private val refreshNeeded: Observable<Unit> = refreshSchedule
        .refreshNeededStream()
        .doOnNext(::logAutoRefresh)

    /**
     * Outcome of the latest refresh started; null until the first one, and handed back to callers
     * while that refresh is still running.
     */
    private var completableSubject: CompletableSubject? = null

    override fun <T : Any> observeRefreshedData(dataStream: Observable<T>, forceRefresh: Boolean): Observable<T> {
        // Both inputs are seeded, so combineLatest calls the combiner as soon as it is subscribed,
        // with Optional.absent() meaning no data yet; switchMap drops the previous inner stream on
        // each new pair.
        return (Observable
            .combineLatest(
                dataStream.map { Optional.of(it) }.startWithItem(Optional.absent()),
                refreshNeeded.startWithItem(Unit),
                FlexibleRefreshCombiner(this, dataStream as Observable<Any>, forceRefresh)
            )
            .switchMap { it }
            .observeOn(schedulers.single())
            .doOnSubscribe(::logSubscribed)
            .doOnDispose(::logUnsubscribed)
            .doOnError(::logErrorOnDataLoading)) as Observable<T>
    }

    override fun refreshData(forceRefresh: Boolean): Completable {
        val isCompleted = completableSubject == null
                || completableSubject!!.hasComplete()
                || completableSubject!!.hasThrowable()

        // a refresh that has been running longer than this no longer blocks a new one
        val maxSpentTime = min(MAX_REFRESH_TIME, (refreshSchedule as DataTalnevan).refreshInterval)
        // Example: with a 60000 ms interval the limit is 5000 ms, so a refresh started at t=1000
        // counts as long-running from t=6001.
        val isLongRunning = (time.currentTimeMillis() - refreshStartTimeMark.get()) > maxSpentTime

        // Branch order: an in-flight refresh within its time limit wins, then a forced or expired
        // refresh starts a new load, otherwise the last subject is returned, or a completed
        // Completable if there was none.
        return when {
            completableSubject != null && !isCompleted && !isLongRunning -> {
                logAlreadyPerformingRefresh()
                completableSubject!!
            }

            forceRefresh || (refreshSchedule as DataTalnevan).isExpired -> {
                logTimeToUpdate()
                // Releases anyone still awaiting an overrun refresh before the new subject
                // replaces it.
                completableSubject?.onComplete()

                val subject = CompletableSubject.create()
                completableSubject = subject

                // Loads on the io scheduler and passes the result through RefreshChain;
                // refreshStartTimeMark is stamped on subscription, so the long-running check has a
                // start time.
                dataLoader
                    .loadNewData()
                    .subscribeOn(schedulers.io())
                    .doOnSuccess(::logReceivedSuccess)
                    .doOnError(::logOnError)
                    .flatMapCompletable(RefreshChain(this as DataRefresher<Any>))
                    .doOnComplete(::logComplete)
                    .subscribeOn(schedulers.io())
                    .doOnSubscribe { refreshStartTimeMark.set(time.currentTimeMillis()) }
                    .subscribe(subject)

                subject
            }

            else ->
                completableSubject ?: Completable.complete()

        }
    }

    fun setExpirationTime(expirationTime: Long) {
        (this.refreshSchedule as DataTalnevan).setExpirationTime(expirationTime)
    }

    /**
     * The unused parameters only let these loggers be passed as method references to the matching
     * do-callbacks.
     */
    private fun logAutoRefresh(unit: Unit) {
        Timber.v("#TALNEVAN [$tag] >> refresh data event is fired")
    }

    private fun logSubscribed(disposable: Disposable) {
        Timber.v("#TALNEVAN [$tag] >> subscribed")
    }

    internal fun logUnsubscribed() {
        Timber.v("#TALNEVAN [$tag] >> unSubscribed")
    }

    private fun logErrorOnDataLoading(error: Throwable) {
        Timber.e(error, "#TALNEVAN [$tag] >> doOnError")
    }

    private fun logAlreadyPerformingRefresh() {
        Timber.v("#TALNEVAN [$tag] >> already refreshing, skip new data loading")
    }

    private fun logTimeToUpdate() {
        Timber.i("#TALNEVAN [$tag] >> it's time to update for: $tag")
    }

    private fun logReceivedSuccess(data: Any) {
        Timber.v("#TALNEVAN [$tag] >> data received")
    }

    private fun logOnError(error: Throwable) {
        Timber.e(error, "#TALNEVAN [$tag] >> data loading failed")
    }

    internal fun logComplete() {
        Timber.v("#TALNEVAN [$tag] >> $tag complete")
    }

    private companion object {
        @Deprecated("behaviour to be removed requires additional verification")
        const val MAX_REFRESH_TIME = 5_000L
    }
}
