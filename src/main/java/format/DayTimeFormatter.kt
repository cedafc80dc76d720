/*
 * Formats a timestamp as "Today, time", "Yesterday, time" or "MMM d, time", depending on its date
 * relative to the current date. A 12-hour clock is used for four English locales and a 24-hour
 * clock for all others.
 */
package format

import android.content.Context
import com.anchorfree.ultraav.R
import app.ui.capitalizeCompat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class DayTimeFormatter(
    private val context: Context,
) : TimeFormatter {

    override fun formatTime(time: LocalDateTime): String {
        val date = time.toLocalDate()
        val now = LocalDateTime.now()
        val localDateToday = now.toLocalDate()
        val yesterday = localDateToday.minusDays(1)
        val todayStr = context.getString(R.string.today)
        val yesterdayStr = context.getString(R.string.yesterday)

        // Locale equality is exact, so locales such as en-GB or en-AU get the 24-hour H:mm
        // pattern.
        val patternBuilder = when (Locale.getDefault()) {
            Locale.ENGLISH,
            Locale.CANADA,
            Locale.US,
            Locale.Builder().setLanguageTag("en-NZ").build(),
            -> "h:mm a"
            else -> "H:mm"
        }
        val formatter = when {
            // The localized word is quoted as literal text, and its single quotes are doubled so
            // that an apostrophe cannot break the pattern.
            localDateToday.isEqual(date) ->  DateTimeFormatter.ofPattern("'${todayStr.replace("'", "''")},' $patternBuilder", Locale.ENGLISH)
            yesterday.isEqual(date) ->  DateTimeFormatter.ofPattern("'${yesterdayStr.replace("'", "''")},' $patternBuilder", Locale.ENGLISH)
            else -> DateTimeFormatter.ofPattern("MMM d, $patternBuilder", Locale.ENGLISH)
        }

        // The whole string, including AM/PM markers and month abbreviations, is lowercased before
        // it is passed to capitalizeCompat.
        val timeStr = time.format(formatter).lowercase(Locale.ENGLISH).capitalizeCompat()

        return timeStr
    }

}
