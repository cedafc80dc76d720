package app.checkinbox

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults

/**
 * The resend link on the check-inbox screen: mails the sign-in link to the address again.
 */
data class ResendEmailEvent(
    val placement: String,
    val action: String,
    val email: String
) : UiEvent() {
    override fun asTrackableEvent(): UcrEvent = buildUiClickEventWithDefaults(placement, action)
}
