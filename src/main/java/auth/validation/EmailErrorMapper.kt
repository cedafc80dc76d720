/*
 * Turns an error thrown during email validation into a ValidationStatus by handing it to
 * ValidationResults tagged with the EMAIL field.
 */
package auth.validation

import app.validation2.ValidationField
import app.validation2.ValidationResults
import app.validation2.ValidationStatus
import io.reactivex.rxjava3.functions.Function

object EmailErrorMapper : Function<Throwable, ValidationStatus> {

  override fun apply(throwable: Throwable): ValidationStatus {
    return ValidationResults.getValidationResultFor(throwable, ValidationField.EMAIL)
  }
}
