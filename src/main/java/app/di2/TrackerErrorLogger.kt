package app.di2

import ap.Logger2
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs at warning level and never rethrows, so the error ends here.
 */
class TrackerErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Logger2.w(it, "unexpected tracker error")
    }
}
