/*
 * Modifier that returns each event unchanged in the dispatcher's chain.
 */
package tracking.source

import app.events.UcrEvent

public class PassThroughEventModifier : UcrEventModifier {
    override fun modify(event: UcrEvent): UcrEvent {
        return event
    }
}
