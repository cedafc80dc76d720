package app.signup

import app.events.buildUiClickEventWithDefaults

// type 0 tracks the terms of service link, any other value the privacy policy link
internal class LegalLinkClickAction(private val fragment: SignUpController, private val type: Int) :
    () -> Unit {
    override fun invoke() {
        // Sends one click event per call, tagged with the fragment's screen name at that moment.
        fragment.ucr.trackEvent(
            when (type) {
                0 -> buildUiClickEventWithDefaults(
                    placement = fragment.screenName,
                    action = "btn_terms_of_service"
                )
                else -> buildUiClickEventWithDefaults(
                    placement = fragment.screenName,
                    action = "btn_privacy_policy"
                )
            }
        )
    }
}
