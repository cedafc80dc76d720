/*
 * Listener that ignores every UcrEvent it is handed.
 */
package tracking.source

import app.events.UcrEvent

public class NoOpUcrEventListener() : UcrEventListener {
    override fun onNewUcrEvent(ucrEvent: UcrEvent) {
        // no-op
    }
}
