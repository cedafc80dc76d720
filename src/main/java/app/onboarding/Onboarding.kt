package app.onboarding

import app.conductor.routing.setRootIfTagAbsent
import app.conductor.transactionWithDefaults
import com.bluelinelabs.conductor.changehandler.b_2
import com.bluelinelabs.conductor.v_2
import navargs.NavigationArgs

/**
 * The tag "scn_intro" is what setRootIfTagAbsent receives, so changing it changes which existing
 * root counts as a match.
 */
fun v_2.showOnlyOnboarding(extras: NavigationArgs, pushChangeHandler: b_2) {
    setRootIfTagAbsent(OnboardingFragment(extras).transactionWithDefaults(pushChangeHandler, tag = "scn_intro"))
}
