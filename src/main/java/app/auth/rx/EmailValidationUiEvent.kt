/*
 * Carries typed email text so that validators reading EmailInput can check it.
 */
package app.auth.rx

import app.validation2.EmailInput

data class EmailValidationUiEvent(override val email: String) : TrackableEventBase(), EmailInput
