/*
 * Validates one email through the validator's AccountValidator, mapping an error to a status via
 * EmailErrorMapper and an empty result to NONE, so the outer stream never fails here.
 */
package auth.validation

import app.validation2.ValidationStatus
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class EmailValidationMapper(
  private val emailValidator: EmailValidator
) : Function<String, SingleSource<out ValidationStatus>> {

  override fun apply(email: String): SingleSource<out ValidationStatus> {
    return emailValidator.authValidationUseCase.validateEmail(email)
        .onErrorReturn(EmailErrorMapper)
        .defaultIfEmpty(ValidationStatus.NONE)
  }
}
