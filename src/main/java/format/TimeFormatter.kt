package format

import java.time.LocalDateTime

/**
 * Formats a point in time for display; implemented by [DayTimeFormatter] and [RelativeTimeFormatter].
 */
interface TimeFormatter {
    fun formatTime(time: LocalDateTime): String
}
