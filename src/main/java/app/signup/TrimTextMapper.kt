/*
 * Wraps the incoming text, with leading and trailing whitespace trimmed, in a
 * PasswordValidationUiEvent. The trim matches the one applied to the password on a sign-up click.
 */
package app.signup

import app.events.fallback.PasswordValidationUiEvent
import io.reactivex.rxjava3.functions.Function

internal object TrimTextMapper :
    Function<CharSequence, PasswordValidationUiEvent> {
    override fun apply(it: CharSequence): PasswordValidationUiEvent {
        return PasswordValidationUiEvent(it.toString().trim())
    }
}
