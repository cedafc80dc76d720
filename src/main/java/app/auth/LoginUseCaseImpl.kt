/*
 * Logs a user in, either anonymously or after validating email and then password. A failed email
 * check stops the chain before the password check, and any failure on the credential path is
 * logged as a login error after its per-field log.
 */
package app.auth

import app.features.UserAccountRepository
import app.features2.AccountValidator
import app.features2.LoginRepository
import app.product.LoginCredentials
import io.reactivex.rxjava3.core.Completable

class LoginUseCaseImpl(
    private val userAccountRepository: UserAccountRepository,
    private val authValidationUseCase: AccountValidator
) : LoginRepository {

    /**
     * The login Completable is built before the branch but is subscribed only on the validated
     * path, after both checks complete.
     */
    override fun login(command: LoginCredentials): Completable =
        userAccountRepository.login(command.email, command.password).ignoreElement()
            .let { loginCompletable ->
                when {
                    // Anonymous login skips validation and every error logger.
                    command.isAnonymous ->
                        userAccountRepository.loginAnonymously().ignoreElement()
                    else ->
                        authValidationUseCase.validateEmail(command.email)
                            .doOnError(EmailValidationErrorLogger())
                            .concatWith(
                                authValidationUseCase.validatePassword(command.password)
                                    .doOnError(PasswordValidationErrorLogger()))
                            .andThen(loginCompletable)
                            .doOnError(LoginErrorLogger())
                }
            }
}
