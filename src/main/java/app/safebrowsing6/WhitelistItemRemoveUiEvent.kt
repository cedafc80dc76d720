/*
 * Click event that removes one whitelist entry. Tracking reports only the placement and
 * btn_remove, not the entry.
 */
package app.safebrowsing6

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults
import app.notifications.TimedLink

data class WhitelistItemRemoveUiEvent(
    private val placement: String,
    val entry: TimedLink,
) : NorneZoEvent() {
    override fun asTrackableEvent(): UcrEvent {
        return buildUiClickEventWithDefaults(
            placement = placement,
            action = "btn_remove"
        )
    }
}
