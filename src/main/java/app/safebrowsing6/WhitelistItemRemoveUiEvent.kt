package app.safebrowsing6

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults
import app.notifications.WhitelistEntry

data class WhitelistItemRemoveUiEvent(
    private val placement: String,
    val entry: WhitelistEntry,
) : NorneZoEvent() {
    /**
     * The removed entry is not included in the tracked click event.
     */
    override fun asTrackableEvent(): UcrEvent {
        return buildUiClickEventWithDefaults(
            placement = placement,
            element = "btn_remove"
        )
    }
}
