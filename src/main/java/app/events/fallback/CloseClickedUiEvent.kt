/*
 * Event for a close-button click, tracked as a UI click with the given placement and the fixed
 * action btn_close.
 */
package app.events.fallback

import app.events.EventBuilders
import app.events.UcrEvent

data class CloseClickedUiEvent(
    val placement: String
) : FallbackEventBase() {

    override fun asTrackableEvent(): UcrEvent = EventBuilders.buildUiClickEventWithDefaults(
        placement = placement,
        action = "btn_close",
    )

}
