/*
 * Wraps each raw email string into an EmailValidationUiEvent for the validator.
 */
package signin

import app.auth.rx.EmailValidationUiEvent

internal object EmailValueFactory : (String) -> EmailValidationUiEvent {
  override fun invoke(value: String) = EmailValidationUiEvent(value)
}
