/*
 * Error consumer bound to one event that logs a tracking failure as a warning with the event name.
 */
package tracking.source

import app.events.UcrEvent
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

public class TrackFailureLogger(public val event: UcrEvent) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.Forest.w(t, "Failed to track ${event.eventName} event :: ${t.message}")
    }
}
