/*
 * A sign-in click event that supplies the login credentials. It yields a tracking click event only
 * when both placement and action are known.
 */
package app.auth.rx

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults
import app.product.LoginCredentials

data class SignInClickedUiEvent(
        private val placement: String?,
        private val action: String?,
        override val email: String,
        override val password: String,
        override val isAnonymous: Boolean,
        val notes: String
) : TrackableEventBase(), LoginCredentials {
    override fun asTrackableEvent(): UcrEvent? {
        return buildUiClickEventWithDefaults(
                placement = placement ?: return null,
                action = action ?: return null,
                notes = notes
        )
    }
}
