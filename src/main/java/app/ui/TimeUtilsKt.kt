/*
 * Converts between epoch milliseconds and UTC local date-times at whole seconds, so 1500 ms reads
 * as 00:00:01.
 */
package app.ui

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset

fun LocalDate.toEpochMillis(): Long = LocalDateTime.of(this, LocalTime.MIDNIGHT).toEpochMillis()

fun LocalDateTime.toEpochMillis() = this.toEpochSecond(ZoneOffset.UTC) * 1_000

fun Long.millisTimeInUtc(): LocalDateTime {
    return LocalDateTime.ofEpochSecond(this / 1_000, 0, ZoneOffset.UTC)
}
