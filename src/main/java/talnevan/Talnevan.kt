package talnevan

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * [Talnevan] enables refreshing data using [refreshData] or [observeRefreshedData]. Kotlin form of
 * Talnevan.java: its callers name the argument (`refreshData(force = false)`), which a Java
 * interface does not allow.
 */
interface Talnevan {
    /**
     * Refreshes the data if needed and returns a Completable that completes when it is done.
     *
     * @param force refresh without checking the refresh schedule
     */
    fun refreshData(force: Boolean): Completable

    /**
     * Observes a source and refreshes it when a refresh is needed.
     *
     * @param refreshingSourceWithSchedule the source to observe
     * @param useTimer whether the refresh schedule's timer is checked
     * @return an observable that always emits the latest data
     */
    fun <T : Any> observeRefreshedData(refreshingSourceWithSchedule: Observable<T>, useTimer: Boolean): Observable<T>
}
