/*
 * Immutable sign-up state, serializable as a model. It holds the email and password statuses in
 * FieldStatusHolder wrappers, along with the optional password check result and the sign-up
 * status.
 */
package app.events.fallback

import app.validation2.FieldStatus
import app.validation2.FieldStatusHolder
import com.google.common.base.Optional
import resultstate.ActionStatus
import resultstate.SerializableModel

data class SignUpUiData(
    private val emailErrorHolder: FieldStatusHolder,
    private val passwordErrorHolder: FieldStatusHolder,
    val passwordValidationResult: Optional<PasswordValidationResult>,
    val signUpStatus: ActionStatus
) : SerializableModel {

    /**
     * Wraps plain statuses in holders; SignUpUiDataFactory builds instances through this
     * constructor.
     */
    constructor(
        emailError: FieldStatus,
        passwordError: FieldStatus,
        passwordValidationResult: Optional<PasswordValidationResult>,
        signUpStatus: ActionStatus
    ): this(FieldStatusHolder(emailError), FieldStatusHolder(passwordError), passwordValidationResult, signUpStatus)

    /**
     * These getters unwrap the private holders, so callers read plain FieldStatus values.
     */
    val emailError: FieldStatus
        get() = this.emailErrorHolder.status

    val passwordError: FieldStatus
        get() = this.passwordErrorHolder.status

}
