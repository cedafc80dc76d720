/*
 * Switches the scan button between progress and idle looks: when the flag is true the progress
 * number and unit show and the search icon hides, otherwise the reverse.
 */
package app.antivirus.dashboard

import androidx.core.view.isVisible
import app.ui.ValueChange
import app.ui.binding.DashboardBinding

class ScanProgressVisibilityUpdater(
    val presenter: DashboardScreen
) : (ValueChange<Boolean>) -> Unit {
    override fun invoke(change: ValueChange<Boolean>) {
        with(presenter.binding as DashboardBinding) {
            dashboardScanCtaContainer.progressValue.isVisible = change.value
            dashboardScanCtaContainer.progressUnitLabel.isVisible = change.value
            dashboardScanCtaContainer.dashboardSearchIcon.isVisible = !change.value
        }
    }
}
