/*
 * Router extensions that open the appearance screen in one of two ways: pushed onto the current
 * stack, or, after a restart, on a rebuilt stack so that back goes through settings to the
 * dashboard.
 */
package app.appearance

import app.antivirus.dashboard.DashboardArgs
import app.antivirus.dashboard.DashboardScreen
import app.model2.SettingsScreenController
import app.screen2.BaseScreen.Companion.newTransaction
import com.bluelinelabs.conductor.Router
import navargs.NavigationArgs

fun Router.openAppAppearance(sourcePlacement: String) {
    val extras = AppAppearanceExtras(sourcePlacement = sourcePlacement)
    pushController(AppAppearanceController(extras).newTransaction())
}

fun Router.openAppAppearanceFromLaunch(sourcePlacement: String) {
    val dashboardScreen = DashboardScreen(DashboardArgs(sourcePlacement = sourcePlacement))
        .transaction(tag = "scn_dashboard")
    val settingsScreen = SettingsScreenController(NavigationArgs.create(sourcePlacement, "auto"))
        .transaction()
    val appAppearanceScreen =
        AppAppearanceController(AppAppearanceExtras(sourcePlacement = sourcePlacement, isRestarted = true))
            .newTransaction()
    // Replaces the whole backstack with dashboard, settings and appearance in that order, with no
    // change handler; only the top entry is flagged isRestarted.
    setBackstack(listOf(dashboardScreen, settingsScreen, appAppearanceScreen), null)
}

/**
 * The same route for callers that name the router as an argument (the settings screen's
 * AppAppearanceConsumer).
 */
object AppAppearanceNavigation {
    fun openAppAppearance(router: Router, launchedFromTag: String) =
        router.openAppAppearance(launchedFromTag)
}
