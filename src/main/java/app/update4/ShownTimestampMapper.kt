package app.update4

import io.reactivex.rxjava3.functions.Function

/**
 * True when the update prompt was last shown at least UPDATE_INTERVAL_MILLIS ago (or never: the
 * stored timestamp then reads 0), so that the soft prompt comes at most once a day.
 */
object ShownTimestampMapper : Function<Long, Boolean> {
    override fun apply(shownTs: Long): Boolean =
        System.currentTimeMillis() - shownTs >= UpdateVersionEnforcer.UPDATE_INTERVAL_MILLIS
}
