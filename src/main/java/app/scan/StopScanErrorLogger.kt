package app.scan

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

class StopScanErrorLogger : Consumer<Throwable> {
    /**
     * Logs a stop-scan failure as a warning and does not rethrow it.
     */
    override fun accept(it: Throwable) { Logger.w(it, "Stop scan error") }
}
