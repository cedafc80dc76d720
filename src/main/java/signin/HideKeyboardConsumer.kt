/*
 * Hides the keyboard through RouterProvider for the controller each time a sign-in click event
 * arrives; the event's contents are not used.
 */
package signin

import app.auth.rx.SignInClickedUiEvent
import io.reactivex.rxjava3.functions.Consumer
import app.screen.RouterProvider

class HideKeyboardConsumer(
  private val controller: SignInController
) : Consumer<SignInClickedUiEvent> {

  override fun accept(it: SignInClickedUiEvent) {
    RouterProvider.hideKeyboard(controller)
  }
}
