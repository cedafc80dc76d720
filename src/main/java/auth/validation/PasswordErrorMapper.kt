/*
 * Turns an error thrown during password validation into a ValidationStatus by handing it to
 * ValidationResults tagged with the PASSWORD field.
 */
package auth.validation

import app.validation2.ValidationField
import app.validation2.ValidationResults
import app.validation2.ValidationStatus
import io.reactivex.rxjava3.functions.Function

object PasswordErrorMapper : Function<Throwable, ValidationStatus> {

  override fun apply(throwable: Throwable): ValidationStatus {
    return ValidationResults.getValidationResultFor(throwable, ValidationField.PASSWORD)
  }
}
