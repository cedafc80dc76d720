/*
 * Warns that a scan notification failed to show, but does not log the Throwable.
 */
package antivirus.scan

import timber.log.Timber

internal object ScanNotificationErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.w("Failed to show scan notification")
    }
}
