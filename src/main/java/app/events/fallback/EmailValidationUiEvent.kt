/*
 * Fallback event that carries a typed email and also serves as EmailInput for validation.
 */
package app.events.fallback

import app.validation2.EmailInput

data class EmailValidationUiEvent(
    override val email: String
) : FallbackEventBase(), EmailInput
