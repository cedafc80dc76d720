/*
 * Wraps a numeric action id as a no-argument callback that performs one dashboard action. invoke
 * just calls perform, so the object can be passed wherever a () -> Unit is expected. Each call
 * reads state from the AntivirusDashboardViewController at that moment, such as its data, binding
 * and event relay.
 */
package app.antivirus.dashboard

import app.debugflags.InProgress
import app.debugflags.ScanProgressFailed
import app.events.EventBuilders
import app.profilemenu.ProfileNavigator
import app.scan.ConnectedEvent
import app.scan.DashboardUiData
import app.scan.ErrorEvent
import app.ui.binding.DashboardBinding

internal class DashboardAction(private val viewController: AntivirusDashboardViewController, private val actionId: Int) : (() -> Unit) {
    override fun invoke() = perform()

    fun perform() {
        // Ids 0 through 4 each have their own branch. Any other value, including a negative one,
        // falls to the else branch and sends ConnectedEvent into the relay.
        when (actionId) {
            0 -> {
                // The click is tracked before the dialog is shown. Its label comes from the
                // current scan state: for example, InProgress gives "scanning", and any state
                // other than the two checked gives an empty label. The cast throws
                // ClassCastException if data is not a DashboardUiData.
                viewController.ucr.trackEvent(
                    EventBuilders.buildUiClickEventWithDefaults(
                        viewController.screenName,
                        "btn_cancel",
                        when ((viewController.data as DashboardUiData).scanState) {
                            is ScanProgressFailed -> "first updating_db"
                            is InProgress -> "scanning"
                            else -> ""
                        },
                        null,
                        120
                    )
                )
                viewController.showCancelScanDialog()
            }
            1 -> ProfileNavigator.openProfileScreen(
                    viewController.router,
                    viewController.screenName,
                    "btn_profile"
                )
            2 -> AntivirusDashboardViewController.getEventRelay(viewController).accept(ErrorEvent)
            3 -> {
                // When bindingNullable is null the branch does nothing, so enabling or disabling
                // the scan button has no effect while no view is bound.
                if (viewController.bindingNullable != null)
                    (viewController.binding as DashboardBinding)
                        .dashboardScanCtaContainer.dashboardScanCta.isEnabled = false
            }
            4 -> {
                if (viewController.bindingNullable != null)
                    (viewController.binding as DashboardBinding)
                        .dashboardScanCtaContainer.dashboardScanCta.isEnabled = true
            }
            else -> AntivirusDashboardViewController.getEventRelay(viewController).accept(ConnectedEvent)
        }
    }
}
