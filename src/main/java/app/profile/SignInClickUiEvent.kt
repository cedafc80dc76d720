/*
 * Turns a sign-in click into a UI click event with default fields, from its placement and action.
 */
package app.profile

import app.events.EventBuilders

data class SignInClickUiEvent(
    private val placement: String,
    val action: String
) : TrackableEventBase() {
    override fun asTrackableEvent() =
        EventBuilders.buildUiClickEventWithDefaults(
            placement = placement,
            action = action
        )
}
