package tracking.source

import app.events.UcrEvent

/**
 * Told of every event UcrDispatcher tracks, after the trackers got it.
 */
public interface UcrEventListener {
    public fun onNewUcrEvent(ucrEvent: UcrEvent)

    public companion object {
        public val EMPTY: UcrEventListener = NoOpUcrEventListener()
    }
}
