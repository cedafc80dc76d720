/*
 * Gets the password by casting the input to PasswordValidationUiEvent; any other ValidationInput
 * subtype throws ClassCastException.
 */
package auth.validation

import app.events.fallback.PasswordValidationUiEvent
import app.validation2.ValidationInput
import io.reactivex.rxjava3.functions.Function

object PasswordCredentialMapper : Function<ValidationInput, String> {

  override fun apply(it: ValidationInput): String {
    return (it as PasswordValidationUiEvent).password
  }
}
