/*
 * Validates one password through the validator's AccountValidator, mapping an error to a status
 * via PasswordErrorMapper and an empty result to NONE, so the outer stream never fails here.
 */
package auth.validation

import app.validation2.ValidationStatus
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class PasswordValidationMapper(
  private val passwordValidator: PasswordValidator
) : Function<String, SingleSource<out ValidationStatus>> {

  override fun apply(password: String): SingleSource<out ValidationStatus> {
    return passwordValidator.authValidationUseCase.validatePassword(password)
        .onErrorReturn(PasswordErrorMapper)
        .defaultIfEmpty(ValidationStatus.NONE)
  }
}
