/*
 * Click event that carries one threat. The transformer wraps that threat in a one-item list for
 * the resolve call. When tracked, the event records its placement, its action and the threat's
 * malware name as notes.
 */
package app.threat

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults
import app.scan4.Threat

data class OnDeleteThreatClickUiEvent(
    override val sourcePlacement: String,
    override val sourceAction: String,
    val threat: Threat
) : ResolveThreatEvent() {

    override fun asTrackableEvent(): UcrEvent {
        return buildUiClickEventWithDefaults(
            placement = sourcePlacement,
            action = sourceAction,
            notes = threat.malwareName
        )
    }
}
