/*
 * Turns the Play Services availability check into a readable label, mapping five status codes and
 * reporting any other code as unknown with its raw value. Runtime failures give fixed fallback
 * labels, and any other throwable is logged first.
 */
package playservices

import android.content.Context
import timber.log.Timber
import com.google.android.gms.common.GoogleApiAvailability

fun GoogleApiAvailability.getGooglePlayServicesAvailabilityString(context: Context): String = try {
    when (val status = isGooglePlayServicesAvailable(context)) {
        0 -> "available"
        1 -> "missing"
        2 -> "out of date"
        3 -> "disabled"
        9 -> "invalid"
        else -> "unknown[$status]"
    }
} catch (ignored: RuntimeException) {
    "not configured"
} catch (ignored: NoClassDefFoundError) {
    "not included"
} catch (e: Throwable) {
    Timber.e(e.message, e)
    "exception"
}
