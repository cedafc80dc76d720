/*
 * Turns a sign-in click on the profile details screen into opening the sign-in screen, using the
 * screen name, the click's action and the controller tag.
 */
package account.profile

import io.reactivex.rxjava3.functions.Consumer
import app.profile.SignInClickUiEvent
import app.screen.rootRouter
import signin.openSignInScreenWithoutEmail

class ProfileActionConsumer(
    private val controller: ProfileDetailsController
) : Consumer<SignInClickUiEvent> {

    override fun accept(it: SignInClickUiEvent) {
        controller.rootRouter.openSignInScreenWithoutEmail(
            controller.screenName,
            it.action,
            ProfileDetailsController.TAG
        )
    }
}
