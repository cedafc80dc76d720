/*
 * Opens the sign-up screen on a Conductor Router. Any controller already registered under
 * SignUpController.TAG is popped first, then a new sign-up controller is pushed with the given
 * source and target tag.
 */
package app.signup

import com.bluelinelabs.conductor.Router
import app.screen.transactionWithDefaults
import app.transition.ScreenChangeHandler

fun Router.openSignUpScreen(
    sourcePlacement: String,
    sourceAction: String,
    targetScreenTag: String
) {
    with(SignUpController.TAG) {
        getControllerWithTag(this)?.let(::popController)
        val extras = SignUpExtras(sourcePlacement, sourceAction, true, targetScreenTag)
        pushController(
            SignUpController(extras).transactionWithDefaults(
                ScreenChangeHandler(3),
                ScreenChangeHandler(3)
            )
        )
    }
}
