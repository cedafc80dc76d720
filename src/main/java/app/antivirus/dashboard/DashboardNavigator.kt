package app.antivirus.dashboard

import app.conductor.routing.hasControllerWithTag
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import navargs.NavigationArgs

/**
 * Makes the dashboard the root of [router], with [extraTransactions] (screens to show over it)
 * pushed above it, all through [changeHandler].
 */
fun showDashboard(
    router: Router,
    args: DashboardArgs,
    changeHandler: ControllerChangeHandler?,
    extraTransactions: List<RouterTransaction>
) {
    val dashboard = DashboardScreen(args).transaction(changeHandler, null, DashboardScreen.TAG)
    router.setBackstack(listOf(dashboard) + extraTransactions, changeHandler)
}

/** How the deep links and the splash reach the dashboard. */
object DashboardNavigator {
    @JvmStatic
    fun showDashboard(
        router: Router,
        args: DashboardArgs,
        changeHandler: ControllerChangeHandler?,
        extraTransactions: List<RouterTransaction>
    ) = app.antivirus.dashboard.showDashboard(router, args, changeHandler, extraTransactions)

    /** Goes back to the dashboard when it is on the stack, else makes it the root. */
    @JvmStatic
    fun showDashboardIfNeeded(router: Router, args: NavigationArgs, changeHandler: ControllerChangeHandler?) {
        if (router.hasControllerWithTag(DashboardScreen.TAG)) {
            router.popToTag(DashboardScreen.TAG, changeHandler)
        } else {
            showDashboard(router, DashboardArgs(args.sourcePlacement, args.sourceAction), changeHandler, emptyList())
        }
    }
}
