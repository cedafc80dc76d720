/*
 * Validates an email lazily, so the check runs only when the returned Completable is subscribed.
 */
package app.auth

import app.validation2.Validator
import io.reactivex.rxjava3.core.Completable

class EmailValidator : Validator {
    override fun check(value: String): Completable = Completable.create(
        FieldValidator(value, FieldValidator.TYPE_EMAIL))
}
