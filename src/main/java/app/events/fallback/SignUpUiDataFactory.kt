/*
 * Four-argument function object that builds SignUpUiData from the email status, password status,
 * optional password check and sign-up status. SignUpTransformer passes it to combineLatest, so its
 * parameter order must match the order of the sources there.
 */
package app.events.fallback

import app.validation2.FieldStatus
import com.google.common.base.Optional
import resultstate.ActionStatus

internal object SignUpUiDataFactory : (FieldStatus,
        FieldStatus,
        Optional<PasswordValidationResult>,
        ActionStatus) -> SignUpUiData {

    override fun invoke(
        emailError: FieldStatus,
        passwordError: FieldStatus,
        passwordValidationResult: Optional<PasswordValidationResult>,
        signUpStatus: ActionStatus
    ): SignUpUiData {
        return SignUpUiData(
            emailError,
            passwordError,
            passwordValidationResult,
            signUpStatus
        )
    }
}
