package app.scan

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a stop-scan failure as a Timber warning before the error is dropped.
 */
class StopScanErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) { Timber.w(it, "Stop scan error") }
}
