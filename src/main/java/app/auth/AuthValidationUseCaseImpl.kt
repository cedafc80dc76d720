/*
 * Implements AccountValidator by passing each field to its own validator and returning that
 * validator's Completable unchanged.
 */
package app.auth

import app.features2.AccountValidator

class AuthValidationUseCaseImpl(
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator
) : AccountValidator {
    override fun validateEmail(email: String) = emailValidator.check(email)
    override fun validatePassword(password: String) = passwordValidator.check(password)
}
