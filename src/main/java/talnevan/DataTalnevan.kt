/*
 * Drives refresh timing from a TimeTable. Each expiration update pushes a Unit into a relay, and
 * refreshNeededStream restarts its timer from the new expiration on every push. markRefreshed
 * stores the current time plus refreshInterval as the next expiration.
 */
package talnevan

import app.rx.Schedulers2
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.BehaviorRelay
import java.util.concurrent.TimeUnit

class DataTalnevan(internal val timeTable: TimeTable, val refreshInterval: Long, internal val appSchedulers: Schedulers2) : RefreshSchedule {
    /**
     * createDefault(Unit) makes each new subscriber start a timer at once from the stored
     * expiration.
     */
    private val onTimeTableUpdatedSubject = BehaviorRelay.createDefault(Unit)

    /**
     * This getter and isExpired cast timeTable to TrackedTimeTable and throw ClassCastException
     * for any other TimeTable.
     */
    val hasRefreshMark: Boolean
        get() = (timeTable as TrackedTimeTable).hasRefreshMark()

    val isExpired: Boolean
        get() = (timeTable as TrackedTimeTable).isExpired()

    fun markRefreshed() {
        setExpirationTime(refreshInterval)
        onTimeTableUpdatedSubject.accept(Unit)
    }

    override fun refreshNeededStream(): Observable<Unit> {
        // switchMap drops the previous timer on each relay emission, and map turns the tick counts
        // into Unit.
        return onTimeTableUpdatedSubject
            .switchMap(RefreshIntervalMapper(this))
            .map {}
    }

    fun setExpirationTime(duration: Long) {
        timeTable.put(duration, TimeUnit.MILLISECONDS)
        onTimeTableUpdatedSubject.accept(Unit)
    }
}
