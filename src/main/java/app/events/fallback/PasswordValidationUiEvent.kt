/*
 * UI event carrying the typed password so it can be checked as a ValidationInput.
 */
package app.events.fallback

import app.validation2.ValidationInput

internal data class PasswordValidationUiEvent(override val password: String) : FallbackEventBase(),
    ValidationInput
