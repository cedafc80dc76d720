/*
 * Logs a scan error at warning level and keeps its stack trace.
 */
package antivirus.scan

import timber.log.Timber

internal class ScanErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.w(t, "Error during malware scanning $t")
    }
}
