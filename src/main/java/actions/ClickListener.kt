package actions

import app.screen.rootRouter
import app.signup.openSignUpScreen
import signin.SignInController

/**
 * Click on an underlined link of the sign-in screen. 20 is the "create account" link: it opens the
 * sign-up screen, which returns to the same target tag as the sign-in screen.
 */
class ClickListener(private val controller: SignInController, private val type: Int) : () -> Unit {
  override fun invoke() {
    when (type) {
      20 -> controller.rootRouter.openSignUpScreen(
          controller.screenName,
          "btn_create_account",
          controller.extras.targetScreenTag
      )
    }
  }
}
