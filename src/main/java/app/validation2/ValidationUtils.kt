/*
 * Reactive form of matching validation, where the mismatch check runs only after the validator
 * completes successfully.
 */
package app.validation2

import com.anchorfree.architecture.validation.FieldValidationException
import io.reactivex.rxjava3.core.Completable

fun checkWithMatching(
    validator: FieldValidator,
    value: String,
    valueVerification: String
): Completable {
    return validator.check(value).doOnComplete {
            if (value != valueVerification) {
                // Throwing inside doOnComplete turns the Completable into an error, and that error
                // is always tagged with the PASSWORD field.
                throw FieldValidationException(ValidationField.PASSWORD, ValidationStatus.MISMATCH)
            }
        }

}
