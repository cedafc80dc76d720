/*
 * Formats a duration as its largest whole unit, truncated: 90 minutes gives "1h", 90 seconds "1m",
 * 30 seconds "30s".
 */
package tracking.source

import java.time.Duration

public object PauseDurationFormatter {
    public fun pauseDurationToAnalyticValue(duration: Duration): String =
        when {
            duration.toHours() > 0 ->
                "${duration.toHours()}h"
            duration.toMinutes() > 0 ->
                "${duration.toMinutes()}m"
            else ->
                "${duration.seconds}s"
        }
}
