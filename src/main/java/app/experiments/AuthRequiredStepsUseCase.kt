package app.experiments

import app.features.UserAccountRepository
import app.features2.AuthStep
import io.reactivex.rxjava3.core.Observable

/**
 * The step the user has still to take, from the account state: an anonymous user has to sign in,
 * a signed-in user has none left. (The account state carries no e-mail verification flag, so
 * EMAIL_VERIFICATION is not emitted.)
 */
class AuthRequiredStepsUseCase(private val userAccountRepository: UserAccountRepository) : RequiredStepsUseCase {

    override fun requiredStepStream(): Observable<AuthStep> =
        userAccountRepository.isAnonymous().map { anonymous -> if (anonymous) AuthStep.SIGN_IN else AuthStep.NONE }
}
