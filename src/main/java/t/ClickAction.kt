package t

import app.signup.SignUpController
import app.ui.binding.SignUpBinding
import app.ui.textString
import signin.openSignInScreen

/**
 * Click on an underlined link of the sign-up screen. 14 is the "sign in" link: it opens the sign-in
 * screen with the email typed so far, returning to the same target tag as the sign-up screen.
 */
class ClickAction(
  private val type: Int,
  private val controller: SignUpController,
  private val binding: SignUpBinding
) : () -> Unit {
  override fun invoke() {
    when (type) {
      14 -> controller.router.openSignInScreen(
          controller.screenName,
          "btn_sign_in",
          binding.signUpEmail.textString(),
          controller.extras.targetScreenTag
      )
    }
  }
}
