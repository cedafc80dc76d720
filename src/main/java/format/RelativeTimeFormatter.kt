/*
 * Describes a timestamp's date as how long ago it was. The result is today, yesterday, or a
 * pluralized count of years, months, weeks or days. The count uses the largest nonzero field of
 * the period from that date to today.
 */
package format

import android.content.Context
import com.anchorfree.ultraav.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period

class RelativeTimeFormatter(
    private val context: Context,
) : TimeFormatter {

    override fun formatTime(time: LocalDateTime): String {
        val resources = context.resources
        val date = time.toLocalDate()
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        // Period.between splits the gap into years, months and a remaining days field. A date 2
        // months and 10 days back is therefore shown as 2 months, and the 10 days are dropped.
        val targetToTodayPeriod = Period.between(date, today)

        return when {
            today.isEqual(date) -> resources.getString(R.string.today)
            yesterday.isEqual(date) -> resources.getString(R.string.yesterday)
            targetToTodayPeriod.years > 0 -> resources.getQuantityString(R.plurals.years_ago_count, targetToTodayPeriod.years, targetToTodayPeriod.years)
            targetToTodayPeriod.months > 0 -> resources.getQuantityString(R.plurals.months_ago_count, targetToTodayPeriod.months, targetToTodayPeriod.months)
            targetToTodayPeriod.days >= 7 -> {
                // Integer division is used, so 13 remaining days give 1 week.
                val weeks = targetToTodayPeriod.days / 7
                resources.getQuantityString(R.plurals.weeks_ago_count, weeks, weeks)
            }
            else -> resources.getQuantityString(R.plurals.days_ago_count, targetToTodayPeriod.days, targetToTodayPeriod.days)
        }

    }

}
