/*
 * a click on ignored threats, tracked as a UI click event built from placement and action.
 */
package app.safebrowsing3

import app.events.buildUiClickEventWithDefaults

data class IgnoredThreatsClicked(
    val placement: String,
    val action: String
) : TrackableEvent() {

    override fun asTrackableEvent() =
        buildUiClickEventWithDefaults(
            placement = placement,
            action = action
        )
}
