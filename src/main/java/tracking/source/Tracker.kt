package tracking.source

import app.events.UcrEvent
import io.reactivex.rxjava3.core.Completable

/**
 * One analytics destination that UcrDispatcher hands every event to.
 */
public interface Tracker {
    public fun start()

    public fun stop() {}

    public fun trackEvent(ucrEvent: UcrEvent): Completable

    public companion object {
        /** Tracker for processes that send nothing anywhere. */
        public val EMPTY: Tracker = NoOpUcrTracker()
    }
}
