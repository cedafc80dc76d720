package app.validation2

import io.reactivex.rxjava3.core.Completable

/**
 * Checks one field value: completes when it is valid, otherwise fails with a
 * FieldValidationException that names the field and its status.
 */
interface Validator {
    fun check(value: String): Completable
}

/** The same validator under the name the matching helpers use. */
typealias FieldValidator = Validator
