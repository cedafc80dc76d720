/*
 * Handles a tap on the scan call-to-action: it gives haptic feedback at once, then asks the auth
 * director to authorize before a scan starts.
 */
package app.antivirus.dashboard

import android.view.View
import app.ui.binding.DashboardBinding
import app.ui.performHapticFeedbackDefault
import io.reactivex.rxjava3.functions.Consumer

class ScanCtaClickListener(
    val binding: DashboardBinding,
    val presenter: DashboardScreen
) : Consumer<View> {
    override fun accept(it: View) {
        with(binding.dashboardScanCtaContainer.dashboardScanCta) {
            performHapticFeedbackDefault()
        }
        // The scan start is passed as a callback, so it runs only when authorizeAndRun decides to
        // invoke it, not on every tap.
        presenter.authDirector.authorizeAndRun(
            presenter.data.requiredBeforeManipulation,
            "btn_scan"
        ) {
            presenter.startScan(presenter.screenName, "btn_scan")
        }
    }
}
