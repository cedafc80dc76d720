/*
 * Wraps a lambda with a ScanDefaults receiver as a no-argument function, which runs it with
 * ScanManager.Companion as the receiver. The companion prebuilds the fail-next and scanning-toggle
 * actions.
 */
package app.debug

import app.debugflags.ScanDefaults
import app.debugflags.ScanManager

class ToggleScanAction(private val toggleScanning: ScanDefaults.() -> Unit) : Function0<Unit> {
    companion object {
        val failNextScanAction = toggleScan { scanWillFailNext() }
        val toggleScanAction = toggleScan { ScanDefaults.scanning = !ScanDefaults.scanning }

        fun toggleScan(toggleScanning: ScanDefaults.() -> Unit): ToggleScanAction {
            return ToggleScanAction(toggleScanning)
        }

    }

    override fun invoke() {
        ScanManager.Companion.toggleScanning()
    }
}
