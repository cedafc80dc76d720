/*
 * A LeaveEvent carrying a url, tracked as a UI click built from its placement and action;
 * GarlaBexTransformer's ofType filter ignores it.
 */
package app.garlabex

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults
import java.net.URL

data class LeaveSiteUiEvent(
    val placement: String,
    val action: String,
    val url: URL
) : LeaveEvent() {
    override fun asTrackableEvent(): UcrEvent {
        return buildUiClickEventWithDefaults(placement, action)
    }

}
