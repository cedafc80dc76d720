/*
 * Runs the email or password rules inside a Completable, which completes on valid input or fails
 * with a FieldValidationException naming the field and the reason.
 */
package app.auth

import android.util.Patterns
import app.validation2.ValidationField
import app.validation2.ValidationStatus
import com.anchorfree.architecture.validation.FieldValidationException
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

// Checks an e-mail for TYPE_EMAIL, any other type checks a password.
class FieldValidator(val value: String, val type: Int) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        when (type) {
            TYPE_EMAIL -> when {
                // isBlank also matches whitespace-only input, so "   " fails as EMPTY rather than
                // WRONG_FORMAT.
                value.isBlank() -> emitter.onError(FieldValidationException(ValidationField.EMAIL, ValidationStatus.EMPTY))
                // The format check runs only after the blank check, so each input produces a
                // single error.
                !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> emitter.onError(FieldValidationException(ValidationField.EMAIL, ValidationStatus.WRONG_FORMAT))
                else -> emitter.onComplete()
            }
            else -> when {
                value.isBlank() -> emitter.onError(FieldValidationException(ValidationField.PASSWORD, ValidationStatus.EMPTY))
                // Length counts UTF-16 chars, so "abcde" (5) fails as TOO_SHORT and "abcdef" (6)
                // passes.
                value.length < 6 -> emitter.onError(FieldValidationException(ValidationField.PASSWORD, ValidationStatus.TOO_SHORT))
                else -> emitter.onComplete()
            }
        }
    }

    companion object {
        const val TYPE_EMAIL = 0
        const val TYPE_PASSWORD = 1
    }
}
