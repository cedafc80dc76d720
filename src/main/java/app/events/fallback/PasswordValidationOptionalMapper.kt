/*
 * Runs the transformer's rule-based password validator on each validation input and wraps the
 * result in an Optional. This lets the stream start with absent before any password is typed.
 */
package app.events.fallback

import app.validation2.ValidationInput
import com.google.common.base.Optional
import com.google.common.base.asOptional
import io.reactivex.rxjava3.functions.Function

internal class PasswordValidationOptionalMapper(
    private val signUpTransformer: SignUpTransformer
) : Function<ValidationInput, Optional<PasswordValidationResult>> {

    override fun apply(it: ValidationInput): Optional<PasswordValidationResult> {
        // The input must be a PasswordValidationUiEvent; any other ValidationInput fails the cast
        // with ClassCastException and errors the stream.
        val passwordValidationResult: PasswordValidationResult =
            signUpTransformer.newPasswordValidator.validate((it as PasswordValidationUiEvent).password)
        return passwordValidationResult.asOptional()
    }

}
