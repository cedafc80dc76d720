package signin

import android.view.View
import app.auth.rx.SignInClickedUiEvent
import app.ui.binding.SignInBinding
import io.reactivex.rxjava3.functions.Function
import ui.textString

class SignInClickMapper(
  private val controller: SignInController,
  private val binding: SignInBinding
) : Function<View, SignInClickedUiEvent> {

  override fun apply(it: View): SignInClickedUiEvent {
    // Takes both fields' text at click time; isLoginByPasswordEnabled is always false and
    // loginType always "email" here.
    return SignInClickedUiEvent(
        screenName = controller.screenName,
        alias = "btn_sign_in",
        email = binding.signInEmail.textString(),
        password = binding.signInPassword.textString(),
        isLoginByPasswordEnabled = false,
        loginType = "email"
    )
  }
}
