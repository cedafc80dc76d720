/*
 * Stores one expiration timestamp per tag in UserPreferences and checks it against the clock. put
 * stores the current time plus a duration, and reset clears it to a sentinel. The getters compare
 * the stored value with the current time.
 */
package talnevan

import app.prefs.UserPreferences
import app.time.Clock
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TrackedTimeTable(storage: UserPreferences, private val time: Clock, private val tag: String) : TimeTable {
    private companion object {
        /**
         * Long.MIN_VALUE marks that no time is stored. With it, isExpired is always true, because
         * any current time is at least that value.
         */
        const val NO_VALUE = Long.MIN_VALUE
    }

    /**
     * The key is the tag, so two tables with the same tag share one stored value.
     */
    private var trackedTime: Long by storage.long_(tag, NO_VALUE)

    fun hasRefreshMark(): Boolean {
        val hasMark = NO_VALUE != trackedTime
        Timber.Forest.v("#TALNEVAN [$tag] >> hasRefreshMark = $hasMark")

        return hasMark
    }

    fun isExpired(): Boolean {
        // The time counts as expired at the exact stored moment: with trackedTime 6,000 and a
        // current time of 6,000, it returns true.
        val truth = time.currentTimeMillis() >= trackedTime
        Timber.Forest.v("#TALNEVAN [$tag] >> isExpired = $truth; timeDiff=${time.currentTimeMillis() - trackedTime}")

        return truth
    }

    fun getMillisecondsToExpiration(): Long {
        // min value is 0 because time diff can be less than 0 if refresh time exceeded
        val truth = (trackedTime - time.currentTimeMillis()).coerceAtLeast(0)
        Timber.Forest.v("#TALNEVAN [$tag] >> millisecondsToExpiration = $truth")

        return truth
    }

    override fun put(duration: Long, timeUnit: TimeUnit) {
        // For example, a current time of 1,000 ms with put(5, SECONDS) stores 6,000, and
        // getMillisecondsToExpiration at 4,000 then returns 2,000.
        trackedTime = time.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(duration, timeUnit)
        Timber.Forest.v("#TALNEVAN [$tag] >> put($duration, $timeUnit) >> trackedTime=$trackedTime")
    }

    override fun reset() {
        trackedTime = NO_VALUE
        Timber.Forest.v("#TALNEVAN [$tag] >> reset()")
    }
}
