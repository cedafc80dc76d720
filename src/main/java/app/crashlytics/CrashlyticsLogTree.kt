/*
 * Sends buffered log entries to Crashlytics: each entry becomes one breadcrumb line of priority,
 * tag and message, and an attached throwable is also recorded as a non-fatal exception.
 */
package app.crashlytics

import app.logging.BufferedLogTree
import app.rx.Schedulers2
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class CrashlyticsLogTree(
    private val crashlytics: FirebaseCrashlytics,
    appSchedulers: Schedulers2
) : BufferedLogTree(
    appSchedulers = appSchedulers
) {

    override fun processLog(priority: Int, tag: String?, message: String, t: Throwable?) {
        val trimmedMessage: String =
            if (message.length > 400) {
                message.substring(0, 400) + " <--- trimmed"
            } else {
                message
            }
        crashlytics.log("$priority\t$tag :: $trimmedMessage")

        t?.let {
            // This key stores the full, untrimmed message.
            crashlytics.setCustomKey("error_message", message)
            crashlytics.recordException(t)
        }
    }
}
