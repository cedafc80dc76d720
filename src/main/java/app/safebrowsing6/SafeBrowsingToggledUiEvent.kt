/*
 * Toggle click event. Its tracked form records btn_safebrowsing with the new mode, for example
 * "new mode: true" when enabling.
 */
package app.safebrowsing6

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults

data class SafeBrowsingToggledUiEvent(
    private val placement: String,
    val isSafeBrowsingEnabled: Boolean,
) : NorneZoEvent() {
    override fun asTrackableEvent(): UcrEvent {
        return buildUiClickEventWithDefaults(
            placement = placement,
            action = "btn_safebrowsing",
            notes = "new mode: $isSafeBrowsingEnabled"
        )
    }
}
