package tracking.source

import app.events.UcrEvent

/**
 * Changes each event before UcrDispatcher hands it to the trackers; started with the trackers.
 */
public interface UcrEventModifier {
    public fun start() {}

    public fun modify(event: UcrEvent): UcrEvent

    public companion object {
        public val EMPTY: UcrEventModifier = PassThroughEventModifier()
    }
}
