package app.antivirus.dashboard

import app.ui.ValueChange
import app.ui.binding.DashboardBinding
import com.anchorfree.ultraav.R
import kotlin.math.max

/**
 * Shows scan progress on the dashboard: each progress change drives the animated call-to-action
 * value and the numeric label, then sets the unit text.
 */
class ScanProgressUpdater(
    val presenter: DashboardScreen
) : (ValueChange<Int>) -> Unit {
    override fun invoke(change: ValueChange<Int>) {
        with(presenter.binding as DashboardBinding) {
            // The animated value is floored at 0.5, so a progress of 0 draws 0.5 while the label
            // still reads 0.
            dashboardScanCtaContainer.dashboardScanCta.setValueAnimated(
                max(0.5f, change.value.toFloat())
            )
            dashboardScanCtaContainer.progressValue.text = change.value.toString()
            dashboardScanCtaContainer.progressUnitLabel.setText(R.string.dashboard_scan_progress_unit)
        }
    }
}
