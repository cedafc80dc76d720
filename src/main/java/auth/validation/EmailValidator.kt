/*
 * Builds a stream of email validation statuses from mixed upstream events, validating each email
 * taken from EmailInput or HasEmail items.
 */
package auth.validation

import app.features2.AccountValidator
import app.product.HasEmail
import app.validation2.EmailInput
import app.validation2.ValidationStatus
import io.reactivex.rxjava3.core.Observable

class EmailValidator(
  internal val authValidationUseCase: AccountValidator
) {

  internal fun validateEmail(upstream: Observable<*>): Observable<ValidationStatus> {
    // Items of other types are dropped; NONE is emitted first, before any input arrives, and each
    // status is logged.
    return upstream.ofType(EmailInput::class.java)
        .map(EmailMapper)
        .mergeWith(upstream.ofType(HasEmail::class.java).map(EmailProfileMapper))
        .flatMapSingle(EmailValidationMapper(this))
        .startWithItem(ValidationStatus.NONE)
        .doOnNext(EmailStatusLogger)
  }
}
