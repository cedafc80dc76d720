/*
 * Router extensions that look for the splash controller by its tag, and hand setRootIfTagAbsent a
 * splash transaction built from the deeplink intent, the placement and the action "auto".
 */
package app.deeplink

import android.content.Intent
import app.conductor.routing.hasControllerWithTag
import app.conductor.routing.setRootIfTagAbsent
import com.bluelinelabs.conductor.Router

fun Router.isAppLaunchFlowControllerShown(): Boolean {
    return hasControllerWithTag(SplashController.TAG)
}

/**
 * Shows splash screen and prepares app to be used
 */
fun Router.startLaunchFlow(placement: String, deeplinkIntent: Intent?) {
    setRootIfTagAbsent(
        SplashController(LaunchExtras(deeplinkIntent, placement, "auto"))
            .transaction(null, null, SplashController.TAG)
    )
}
