/*
 * Signs a user up in strict order: email check, password check against its verify copy, account
 * creation, then the marketing consent update. Each step starts only after the previous one
 * completes, so a validation failure stops the chain before any account is created. Consent errors
 * are logged before being swallowed.
 */
package app.auth

import app.features.UserAccountRepository
import app.features2.AccountValidator
import app.features2.MarketingConsentRepository
import app.features2.SignUpRepository
import app.product.CredentialsWithVerify
import io.reactivex.rxjava3.core.Completable

/**
 * Takes a PasswordValidator alongside the AccountValidator because the password matching check is
 * called on it directly.
 */
class SignUpUseCaseImpl(
    private val userAccountRepository: UserAccountRepository,
    private val authValidationUseCase: AccountValidator,
    private val passwordValidator: PasswordValidator,
    private val marketingConsentUseCase: MarketingConsentRepository
) : SignUpRepository {

    // A failed marketing consent update does not fail the sign-up.
    override fun signUp(command: CredentialsWithVerify): Completable =
        authValidationUseCase.validateEmail(command.email)
            .concatWith(passwordValidator.checkWithMatching(command.password, command.passwordVerify))
            .andThen(userAccountRepository.createAccount(command.email, command.password).ignoreElement())
            .andThen(
                marketingConsentUseCase
                    .updateMarketingConsent(command.marketingConsentGiven)
                    .doOnError(MarketingConsentErrorLogger())
                    .onErrorComplete())
}
