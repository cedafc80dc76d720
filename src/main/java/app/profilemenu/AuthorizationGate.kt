/*
 * Decides whether an action may run now or must first go through sign-in.
 * whenAuthorizationRequired opens the sign-in screen on the root router for AUTH or SIGN_IN, runs
 * the action at once for NONE, and does nothing for any other step. The companion helper calls it
 * with the gate's own screen name as the target tag.
 */
package app.profilemenu

import app.features2.AuthStep
import com.bluelinelabs.conductor.Router
import javax.inject.Provider
import signin.openSignInScreenWithoutEmail

internal class AuthorizationGate(private val rootRouter: Provider<Router>, private val screenName: String) {

    fun whenAuthorizationRequired(
        requiredBeforeManipulation: AuthStep,
        sourceAction: String,
        targetScreenTag: String,
        ifAuthorizedAction: () -> Unit
    ) {
        when (requiredBeforeManipulation) {
            AuthStep.AUTH,
            AuthStep.SIGN_IN -> {
                // The router is fetched from the provider at call time, and the action callback is
                // not run on this path.
                rootRouter.get().openSignInScreenWithoutEmail(
                    sourcePlacement = screenName,
                    sourceAction = sourceAction,
                    targetScreenTag = targetScreenTag
                )
            }
            AuthStep.NONE -> ifAuthorizedAction()
            else -> {
                // do nothing
            }
        }
    }

    companion object {

        // Uses the gate's own screen name as the target screen tag.
        fun authorizeAndRun(
            gate: AuthorizationGate,
            requirement: AuthStep,
            sourceAction: String,
            ifAuthorizedAction: () -> Unit
        ) {
            gate.whenAuthorizationRequired(
                requirement,
                sourceAction,
                gate.screenName,
                ifAuthorizedAction
            )
        }
    }
}
