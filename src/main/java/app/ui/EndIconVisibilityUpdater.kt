/*
 * Shows the text field's end icon only while the emitted text is non-empty, and does nothing when
 * textInputLayout is null.
 */
package app.ui

import android.widget.EditText
import io.reactivex.rxjava3.functions.Consumer

class EndIconVisibilityUpdater(
    private val editText: EditText
) : Consumer<CharSequence> {

    override fun accept(it: CharSequence) {
        editText.textInputLayout?.isEndIconVisible = it.isNotEmpty()
    }
}
