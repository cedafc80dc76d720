/*
 * Router extensions that open the sign-in screen: if a controller tagged SignInController.TAG is
 * already on the stack, the router pops back to it; otherwise a new controller is pushed with fade
 * transitions both ways.
 */
package signin

import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import app.screen.BaseView
import app.conductor.routing.hasControllerWithTag

fun Router.openSignInScreenWithoutEmail(
  sourcePlacement: String,
  sourceAction: String,
  targetScreenTag: String
) = openSignInScreen(sourcePlacement, sourceAction, email = "", targetScreenTag = targetScreenTag)

fun Router.openSignInScreen(
  sourcePlacement: String,
  sourceAction: String,
  email: String,
  targetScreenTag: String
) {
  // Popping to the existing instance keeps its original extras, so the email and targetScreenTag
  // passed here are not applied in that case.
  when (this@openSignInScreen.hasControllerWithTag(SignInController.TAG)) {
    true -> this@openSignInScreen.popToTag(SignInController.TAG)
    else -> {
      // isFocusedOnLaunch is always true here, so onAttach shows the keyboard on the email field.
      val screen = SignInController(SignInExtras(
          sourcePlacement,
          sourceAction,
          email,
          isFocusedOnLaunch = true,
          targetScreenTag
      ))
      this@openSignInScreen.pushController(BaseView.transactionWithDefaults(
          screen,
          FadeChangeHandler(),
          FadeChangeHandler()
      ))
    }
  }
}
