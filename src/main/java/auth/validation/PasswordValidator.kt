/*
 * Builds a stream of password validation statuses from mixed upstream events, validating each
 * password from ValidationInput or Credentials items.
 */
package auth.validation

import app.features2.AccountValidator
import app.product.Credentials
import app.validation2.ValidationInput
import app.validation2.ValidationStatus
import io.reactivex.rxjava3.core.Observable

class PasswordValidator(
  internal val authValidationUseCase: AccountValidator
) {

  internal fun validatePassword(upstream: Observable<*>): Observable<ValidationStatus> {
    // Every ValidationInput item must be a PasswordValidationUiEvent, or the cast error ends the
    // stream; NONE is emitted first and each status is logged.
    return upstream.ofType(ValidationInput::class.java)
        .map(PasswordCredentialMapper)
        .mergeWith(upstream.ofType(Credentials::class.java).map(PasswordProfileMapper))
        .flatMapSingle(PasswordValidationMapper(this))
        .startWithItem(ValidationStatus.NONE)
        .doOnNext(PasswordStatusLogger)
  }
}
