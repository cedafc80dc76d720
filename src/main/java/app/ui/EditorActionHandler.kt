/*
 * Handles keyboard editor actions in one of two modes chosen by type: type 0 runs a callback on
 * Done when the field has text, and any other type clicks the sign-in button on Done.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.binding.SignInBinding

class EditorActionHandler(
    private val target: Any,
    private val type: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (type) {
            0 -> {
                // For type 0, target must be a () -> Boolean whose result becomes the handled
                // flag; empty text returns false without calling it.
                val function = target as (() -> Boolean)
                return actionId == EditorInfo.IME_ACTION_DONE && view.text.isNotEmpty().let {
                    if (it) {
                        function.invoke()
                    } else false
                }
            }
            else -> return actionId == EditorInfo.IME_ACTION_DONE && (target as SignInBinding).signInCta.performClick()
        }
    }
}
