/*
 * Turns a sign-out click into a UI click event with placement, action and notes;
 * shouldResetAuthorization is not put in the event and only travels with it.
 */
package app.profile

import app.events.EventBuilders

data class SignOutClickedUiEvent(
    private val placement: String,
    private val action: String,
    private val notes: String,
    val shouldResetAuthorization: Boolean
) : TrackableEventBase() {
    override fun asTrackableEvent() =
        EventBuilders.buildUiClickEventWithDefaults(
            placement = placement,
            action = action,
            notes = notes
        )
}
