/*
 * Rx consumer that logs tracking errors as Timber warnings, nothing more.
 */
package gpr.tracking

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class TrackingErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.w(t, "error on gpr track event")
    }
}
