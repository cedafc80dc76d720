package signin

import android.view.View
import app.auth.rx.SignInClickedUiEvent
import app.ui.binding.SignInBinding
import io.reactivex.rxjava3.functions.Function
import app.ui.textString

class SignInClickMapper(
  private val controller: SignInController,
  private val binding: SignInBinding
) : Function<View, SignInClickedUiEvent> {

  override fun apply(it: View): SignInClickedUiEvent {
    // Takes both fields' text at click time; isAnonymous is always false and
    // the notes always "email" here.
    return SignInClickedUiEvent(
        placement = controller.screenName,
        action = "btn_sign_in",
        email = binding.signInEmail.textString(),
        password = binding.signInPassword.textString(),
        isAnonymous = false,
        notes = "email"
    )
  }
}
