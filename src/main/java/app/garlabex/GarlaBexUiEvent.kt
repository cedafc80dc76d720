package app.garlabex

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults
import java.net.URL

/**
 * Its url is what GarlaBexTransformer adds to the whitelist.
 */
data class GarlaBexUiEvent(
    val placement: String,
    val action: String,
    val url: URL
) : LeaveEvent() {
    override fun asTrackableEvent(): UcrEvent {
        return buildUiClickEventWithDefaults(placement, action)
    }

}
