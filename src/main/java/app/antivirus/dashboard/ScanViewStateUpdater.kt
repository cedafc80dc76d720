/*
 * Switches the dashboard layout between scanning and idle when the scanning flag changes. Unless
 * the presenter's scanStarted flag is set, it first begins a delayed transition on the root so the
 * visibility changes that follow animate, with the background reset around the animation. It then
 * requests a scanning ad when entering scanning mode and toggles the header, footer and cancel
 * views.
 */
package app.antivirus.dashboard

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.scan.LoadScanningNativeAdUiEvent
import app.ui.ValueChange
import androidx.transition.TransitionManager
import app.ui.binding.DashboardBinding

class ScanViewStateUpdater(
    val presenter: DashboardScreen
) : (ValueChange<Boolean>) -> Unit {
    override fun invoke(change: ValueChange<Boolean>) {
        // The transition is skipped once while the flag is set
        if (presenter.scanStarted) {
            presenter.scanStarted = false
        } else {
            // beginDelayedTransition must run before the visibility changes below, because it
            // records the current layout and animates toward the layout after the next pass.
            TransitionManager.beginDelayedTransition(
                (presenter.binding as DashboardBinding).root,
                presenter.transitionFactory.scanningModeTransition(
                    onStartAnimation = {
                        presenter.setBackground(false)
                    },
                    onFinishAnimation = {
                        presenter.setBackground()
                    },
                )
            )
        }
        if(change.value) {
            // Sent only when entering scanning mode; leaving it sends no ad event.
            presenter.eventRelay.accept(
                LoadScanningNativeAdUiEvent(
                    presenter.adPlacementIdProvider.onScanning,
                    Long.MAX_VALUE
                )
            )
        }
        with(presenter.binding as DashboardBinding) {
            dashboardCancelScanCta.isVisible = change.value
            dashboardScanStatus.isVisible = change.value
            // Reads isInScanningMode rather than change.value, so this label follows whatever the
            // presenter last stored from the scan state.
            val safeBrowsingLabelVisible = !presenter.isInScanningMode &&
                    presenter.data.isSafeBrowsingActive
            dashboardSafeBrowsingLabel.isVisible = safeBrowsingLabelVisible
            // isInvisible keeps the button text's space in the layout while scanning, unlike the
            // isVisible toggles, which remove views from layout.
            dashboardScanCtaContainer.dashboardScanButtonText.isInvisible = change.value
            settingsButtonContainer.isVisible = !change.value
            dashboardProfile.isVisible = !change.value
            dashboardLogo.isVisible = !change.value
            // Shown only when idle and a previous scan exists; idle with hasPreviousScan false
            // keeps it hidden.
            lastScanContainer.isVisible = !change.value && presenter.hasPreviousScan
        }
    }
}
