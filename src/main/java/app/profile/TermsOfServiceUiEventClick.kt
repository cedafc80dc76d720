/*
 * Turns a terms-of-service click into a UI click event with default fields, from its placement and
 * action.
 */
package app.profile

import app.events.EventBuilders

data class TermsOfServiceUiEventClick(
    private val placement: String,
    val action: String
) : TrackableEventBase() {
    override fun asTrackableEvent() =
        EventBuilders.buildUiClickEventWithDefaults(
            placement = placement,
            action = action
        )
}
