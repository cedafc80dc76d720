/*
 * Maps a sign-up ActionStatus to the status it holds for the password field. This lets
 * SignUpTransformer merge password errors from the sign-up call into the password error stream.
 */
package app.events.fallback

import app.validation2.FieldStatus
import app.validation2.ValidationField
import app.validation2.getValidationResultFor
import io.reactivex.rxjava3.functions.Function
import resultstate.ActionStatus

internal object PasswordValidationMapper : Function<ActionStatus, FieldStatus> {

    override fun apply(it: ActionStatus): FieldStatus {
        return it.getValidationResultFor(ValidationField.PASSWORD)
    }

}
