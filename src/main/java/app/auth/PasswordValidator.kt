/*
 * Validates a password lazily, failing on subscribe if it is blank or shorter than six characters.
 */
package app.auth

import app.validation2.Validator
import io.reactivex.rxjava3.core.Completable

class PasswordValidator : Validator {
    override fun check(value: String): Completable = Completable.create(
        FieldValidator(value, FieldValidator.TYPE_PASSWORD))
}
