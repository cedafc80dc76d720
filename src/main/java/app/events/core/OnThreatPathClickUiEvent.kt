/*
 * Reports a click on a threat's path as a UI click event, passing placement and action through and
 * using the threat's malware name as notes.
 */
package app.events.core

import app.events.EventBuilders
import app.events.UcrEvent
import app.scan4.Threat

data class OnThreatPathClickUiEvent(
    val sourcePlacement: String,
    val sourceAction: String,
    val threat: Threat
) : DefaultEventBase() {

    override fun asTrackableEvent(): UcrEvent = EventBuilders.buildUiClickEventWithDefaults(
        placement = sourcePlacement,
        action = sourceAction,
        notes = threat.malwareName,
    )

}
