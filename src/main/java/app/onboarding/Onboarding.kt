/*
 * Builds an onboarding screen from extras and passes it to setRootIfTagAbsent under tag
 * "scn_intro" with the given push change handler.
 */
package app.onboarding

import app.conductor.routing.setRootIfTagAbsent
import app.screen.transactionWithDefaults
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import navargs.NavigationArgs

fun Router.showOnlyOnboarding(extras: NavigationArgs, pushChangeHandler: ControllerChangeHandler) {
    setRootIfTagAbsent(OnboardingFragment(extras).transactionWithDefaults(pushChangeHandler, tag = "scn_intro"))
}
