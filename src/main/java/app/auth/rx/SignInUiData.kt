/*
 * Holds the sign-in screen state: the email and password field statuses, each wrapped in a holder,
 * plus the authentication action status.
 */
package app.auth.rx

import resultstate.ActionStatus
import resultstate.SerializableModel
import app.validation2.FieldStatus
import app.validation2.FieldStatusHolder

data class SignInUiData(
        private val emailErrorHolder: FieldStatusHolder,
        private val passwordErrorHolder: FieldStatusHolder,
        val authStatus: ActionStatus
) : SerializableModel {
    /**
     * Takes its arguments in email, password, auth-status order, so ::SignInUiData can serve as
     * the combiner.
     */
    constructor(
            emailError: FieldStatus,
            passwordError: FieldStatus,
            authStatus: ActionStatus
    ) : this(FieldStatusHolder(emailError), FieldStatusHolder(passwordError), authStatus)

    /**
     * Reads through to the holder, returning its status on each access.
     */
    val emailError: FieldStatus get()= emailErrorHolder.status
    val passwordError: FieldStatus get()= passwordErrorHolder.status
}
