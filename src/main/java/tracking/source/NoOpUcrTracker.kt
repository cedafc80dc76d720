/*
 * Tracker that does nothing on start or stop and reports every event as tracked at once.
 */
package tracking.source

import app.events.UcrEvent
import io.reactivex.rxjava3.core.Completable

public class NoOpUcrTracker: Tracker {
    override fun start() {
        // no-op
    }

    override fun stop() {
        // no-op
    }

    override fun trackEvent(ucrEvent: UcrEvent): Completable {
        return Completable.complete()
    }
}
