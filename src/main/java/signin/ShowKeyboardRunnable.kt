/*
 * Shows the keyboard on the given text field when run, so the request can be posted to the view's
 * message queue.
 */
package signin

import com.google.android.material.textfield.TextInputEditText
import app.ui.showKeyboard

class ShowKeyboardRunnable(
  private val view: TextInputEditText,
  private val mode: Int
) : Runnable {

  override fun run() = when (mode) {
    0 -> view.showKeyboard()
    else -> view.showKeyboard()
  }
}
