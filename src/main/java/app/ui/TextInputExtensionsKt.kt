/*
 * Extensions for EditText and Material TextInputLayout covering text reading, finding the
 * enclosing layout, error and end icon states, the IME done action and a text-driven end icon
 * toggle. Every end icon mode change saves the EditText's focus change listener first and restores
 * it afterward.
 */
package app.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.annotation.DrawableRes

import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_CLEAR_TEXT
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.jakewharton.rxbinding4.widget.textChanges

import io.reactivex.rxjava3.core.Completable

import timber.log.Timber

fun EditText.textString(): String = this.text.toString()

fun EditText.visibleString(): String? = if (this.visibility == View.VISIBLE) {
    this.textString()
} else {
    null
}

fun TextInputLayout.showErrorState() {
    // A non-empty error string puts the layout into its error state; the text shown is just a
    // dash.
    setError("-")
}

fun TextInputLayout.hideError() {
    error = null
}

val EditText.textInputLayout: TextInputLayout?
    get() {
        // Climbs the parent chain until it finds a TextInputLayout or reaches a parent that is not
        // a View, and returns null in the latter case.
        var view: View? = this
        // TODO add some limit?
        while (view != null && view !is TextInputLayout) {
            view = view.parent as? View
        }

        // This will be the TextInputLayout or null
        return view as? TextInputLayout
    }

fun TextInputLayout.setInputMode() {
    editText?.takeIf { !it.hasFocus() }?.requestFocus()

    hideError()

    if (endIconMode != END_ICON_CLEAR_TEXT) {
        val focusChangeListener = editText?.onFocusChangeListener

        Timber.d("set end icon mode: clear")

        endIconMode = END_ICON_CLEAR_TEXT

        focusChangeListener?.let {
            editText?.onFocusChangeListener = it
        }
    }
}

fun TextInputLayout.setNoneMode() {
    val focusChangeListener = editText?.onFocusChangeListener

    Timber.d("set end icon mode: none")

    endIconMode = END_ICON_NONE

    focusChangeListener?.let {
        editText?.onFocusChangeListener = it
    }
}

fun TextInputLayout.setSuccessMode(@DrawableRes successDrawable: Int) {
    hideError()

    // With empty text the end icon stays as it was, though the error is still cleared.
    if (!editText?.text.isNullOrEmpty()) {
        val focusChangeListener = editText?.onFocusChangeListener

        Timber.d("set end icon mode: success")

        endIconMode = END_ICON_CUSTOM
        setEndIconDrawable(successDrawable)

        focusChangeListener?.let {
            editText?.onFocusChangeListener = it
        }
    }
}

fun EditText.performOnDone(onDoneAction: () -> Boolean) {
    // For DONE the action's result is returned, so true consumes the event. Other actions return
    // false, which keeps the default handling.
    setOnEditorActionListener { _, i, _ ->
        when (i) {
            EditorInfo.IME_ACTION_DONE -> onDoneAction()
            else -> false
        }
    }
}

// TODO dispose
fun EditText.showPasswordToggleWhenTextAvailable(): Completable = textChanges()
    .doAfterNext {
        // The end icon shows only when the field is VISIBLE and non-empty. textChanges emits the
        // current text on subscribe, so this also runs right at subscription, and nothing runs
        // unless the Completable is subscribed.
        val hasVisibility = this
            .visibleString()
            ?.isNotEmpty()
            ?: false

        if (hasVisibility) {
            textInputLayout?.isEndIconVisible = true
        } else {
            textInputLayout?.isEndIconVisible = false
        }
    }
    .ignoreElements()
