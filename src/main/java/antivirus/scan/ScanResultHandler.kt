/*
 * Shows the scan-completed notification with the number of found threats that were not ignored.
 */
package antivirus.scan

import app.scan4.ScanResult

internal class ScanResultHandler(
    private val coordinator: ScanNotificationController
) : io.reactivex.rxjava3.functions.Consumer<ScanResult> {
    override fun accept(t: ScanResult) {
        coordinator.showScanCompletedNotification(t.foundNotIgnoredThreatCount)
    }
}
