/*
 * Runs an underlined-link action on the check-inbox screen, chosen by kind.
 */
package app.checkinbox

import app.events.buildUiClickEventWithDefaults

class ResendOrFaqAction(val screen: CheckInboxFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        invokeAction()
    }

    // Kind 0 resends the link e-mail, any other kind tracks the FAQ click
    fun invokeAction() {
        when (kind) {
            0 -> {
                // Set before the event is pushed, so the next SUCCESS update shows the link-sent
                // message again.
                screen.linkWasRequested = true
                // The event carries the screen name, the button name and the address first
                // submitted, so the resend goes to that same address.
                screen.uiEventsRelay.accept(
                    ResendEmailEvent(
                        screen.screenName,
                        "btn_resend_email",
                        screen.extras.submittedEmail
                    )
                )
            }
            else -> {
                screen.ucr.trackEvent(buildUiClickEventWithDefaults(screen.screenName, "btn_check_faq"))
            }
        }
    }
}
