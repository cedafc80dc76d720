/*
 * Extracts the validation status recorded for one field from an action's error, falling back to
 * NONE.
 */
package app.validation2

import com.anchorfree.architecture.validation.FieldValidationException
import io.reactivex.rxjava3.exceptions.CompositeException
import resultstate.ActionStatus

fun ActionStatus.getValidationResultFor(field: ValidationField): ValidationStatus {
    return t?.getValidationResultFor(field) ?: ValidationStatus.NONE
}

fun Throwable.getValidationResultFor(field: ValidationField): ValidationStatus {
    return if (this is CompositeException) {
        // Only the first inner exception of a composite is examined, recursively.
        exceptions[0].getValidationResultFor(field)
    } else if (this !is FieldValidationException || this.field != field) {
        ValidationStatus.NONE
    } else {
        status
    }
}
