/*
 * Screen-opened event tracked as a UI view event, carrying the placement and source fields. The
 * whitelist size goes in the notes as text, so three entries become "3".
 */
package app.safebrowsing6

import app.events.UcrEvent
import app.events.buildUiViewEvent

data class NorneZoScreenOpened(
    val sourcePlacement: String,
    val sourceAction: String,
    val placement: String,
    val whitelistSize: Int,
) : NorneZoEvent() {
    override fun asTrackableEvent(): UcrEvent {
        return buildUiViewEvent(
            placement = placement,
            sourcePlacement = sourcePlacement,
            sourceAction = sourceAction,
            notes = whitelistSize.toString()
        )
    }
}
