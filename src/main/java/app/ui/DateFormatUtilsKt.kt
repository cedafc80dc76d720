/*
 * Formats epoch-millisecond timestamps as lowercased date strings, in UTC or the device zone,
 * through one helper.
 */
package app.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Long.toFullDateTimeStringUTC(): String {
    val timeZone = TimeZone.getTimeZone("UTC")
    return this.toDateTimeString("dd MMM yyyy HH:mm z", timeZone).lowercase(Locale.getDefault())
}

fun Long.hexaDateFormat(): String {
    return this.toDateTimeString("MM/dd/yy @ hh:mm a", TimeZone.getDefault())
        .lowercase(Locale.getDefault())
}

fun Long.toDateTimeString(pattern: String, zone: TimeZone): String {
    // A new formatter is made on each call because SimpleDateFormat is not thread-safe, so no
    // instance is shared.
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    formatter.timeZone = zone
    return formatter.format(Date(this))
}
