/*
 * Sign-up click event that carries the entered credentials and can turn itself into an analytics
 * click event.
 */
package app.events.fallback

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults
import app.product.CredentialsWithVerify

internal data class SignUpClickedUiEvent(
    private val placement: String?,
    private val action: String?,
    override val email: String,
    override val password: String,
    override val passwordVerify: String,
    override val isMarketingConsentGiven: Boolean,
    val trackMarketingConsent: Boolean
) : FallbackEventBase(), CredentialsWithVerify {

    override fun asTrackableEvent(): UcrEvent? {
        // With no placement or action nothing is tracked. When consent tracking is on, the consent
        // choice is embedded as JSON in notes, for example {"selected_consent":true}.
        return if (placement == null || action == null) null
        else if (trackMarketingConsent) buildUiClickEventWithDefaults(
            placement = placement,
            action = action,
            notes = """{"selected_consent":$isMarketingConsentGiven}"""
        )
        else buildUiClickEventWithDefaults(placement, action)
    }
}
