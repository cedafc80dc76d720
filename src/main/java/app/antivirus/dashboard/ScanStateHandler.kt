/*
 * Reacts to scan-state changes: it logs a non-null state, stores whether scanning is under way on
 * the presenter, then hands the state to the presenter.
 */
package app.antivirus.dashboard

import app.debugflags.ScanState
import app.ui.ValueChange
import timber.log.Timber

class ScanStateHandler(
    val presenter: DashboardScreen
) : (ValueChange<ScanState?>) -> Unit {

    override fun invoke(change: ValueChange<ScanState?>) {
        // A null state is ignored, leaving isInScanningMode unchanged.
        change.value?.let { scanState ->
            Timber.d("SCAN STATE >>> ${scanState::class.simpleName}; isScanning = ${scanState.isScanning()}")

            val isScanning = scanState.isScanning()
            presenter.isInScanningMode = isScanning
            presenter.handleScanStatus(scanState)
        }
    }
}
