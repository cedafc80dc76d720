/*
 * Wraps another Talnevan so that observed data skips consecutive equal values, while refreshData
 * passes straight through.
 */
package talnevan

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class DistinctTalnevan(private val talnevan: Talnevan) : Talnevan {
    override fun <T : Any> observeRefreshedData(
        dataStream: Observable<T>, forceRefresh: Boolean
    ): Observable<T> {

        // Duplicates are judged by equals, so data types need a meaningful equals for repeats to
        // be dropped.
        return talnevan
            .observeRefreshedData(dataStream, forceRefresh)
            .distinctUntilChanged()
    }

    override fun refreshData(forceRefresh: Boolean): Completable {
        return talnevan.refreshData(forceRefresh)
    }
}
