/*
 * Logs errors from the scan progress stream as warnings with their stack trace.
 */
package antivirus.scan

import timber.log.Timber

internal class ScanProgressErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.w(t, "scanProgressStream error $t")
    }
}
