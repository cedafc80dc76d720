/*
 * Binds an email field to validation: text edits and focus changes of the layout's EditText become
 * EmailInput events built by createUiEvent, and afterValidation renders a ValidationStatus back
 * onto the same layout. The two flags decide which stream can emit, and the helper classes read
 * them through this validator on each event.
 */
package app.emailinput

import android.widget.EditText
import app.ui.setSuccessMode
import app.validation2.EmailInput
import app.validation2.ValidationStatus
import com.anchorfree.ultraav.R
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable

class EmailInputValidator(
    internal val textInput: () -> TextInputLayout,
    internal val createUiEvent: (String) -> EmailInput,
    val validateOnType: Boolean = false,
    val validateOnFocus: Boolean = true,
    val skipInitialValue: Boolean = true
) {

    init {
        if (!validateOnType && !validateOnFocus) {
            throw IllegalArgumentException("some validation mode have to be activated")
        }
    }

    /**
     * Resolved once at construction, so the layout must already contain an EditText.
     */
    internal val editText: EditText =
        textInput.invoke().editText
            ?: throw IllegalArgumentException(
                "text input $textInput must contain EditText"
            )

    fun afterValidation(status: ValidationStatus) {
        val layout = textInput()

        // Update error UI
        when (status) {
            ValidationStatus.NONE -> layout.setSuccessMode(R.drawable.ic_input_valid)
            ValidationStatus.EMPTY -> {
                layout.error = layout.context.getString(R.string.validation_error_email_empty)
            }
            ValidationStatus.TOO_SHORT,
            ValidationStatus.WRONG_FORMAT -> {
                layout.error = layout.context.getString(R.string.validation_error_email_invalid)
            }
            ValidationStatus.MISMATCH -> {
                // MISMATCH throws for this field.
                throw IllegalArgumentException("Bad error type for email")
            }
        }
    }

    fun emailValidationEvents(): Observable<EmailInput> {
        // When skipInitialValue is set, skip(1) drops the current text that textChanges emits on
        // subscribe. With validateOnType off, typing only resets the layout to input mode, and the
        // filter then emits nothing.
        val textChangesEvents = editText.textChanges()
            .skip(if (skipInitialValue) 1 else 0)
            .doOnNext(InputModeConsumer(this))
            .filter(ValidationEnabledPredicate(this))
            .map(TextToUiEventFunction(this))
        val focusEvents = editText.focusChanges()
            .filter(FocusPredicate(this, 0))
            .filter(FocusPredicate(this, 1))
            .map(FocusEventFunction(this))
        return focusEvents.mergeWith(textChangesEvents)
    }
}
