/*
 * a click on app appearance, tracked as a UI click event built from its placement and action.
 */
package app.safebrowsing3

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults

data class OnAppAppearanceClicked(
    val placement: String,
    val action: String
) : TrackableEvent() {

    override fun asTrackableEvent(): UcrEvent =
        buildUiClickEventWithDefaults(
            placement = placement,
            action = action
        )
}
