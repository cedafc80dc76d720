/*
 * Logs at error level any failure of the first-scan notification chain, along with the Throwable's
 * text.
 */
package antivirus.scan

import timber.log.Timber

internal object StartScanNotificationErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("unable to create start first scan notification: $t")
    }
}
