/*
 * A close-button click event that reports itself for tracking as a UI click with action btn_close
 * at its placement.
 */
package app.auth.rx

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults

data class CloseClickedUiEvent(val placement: String) : TrackableEventBase() {
    override fun asTrackableEvent(): UcrEvent {
        return buildUiClickEventWithDefaults(
                placement = placement,
                action = "btn_close"
        )
    }
}
