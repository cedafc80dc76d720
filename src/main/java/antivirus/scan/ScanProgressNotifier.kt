/*
 * Turns each InProgress update into a scanning notification built from its percent and its item.
 */
package antivirus.scan

import app.debugflags.InProgress

internal class ScanProgressNotifier(
    private val coordinator: ScanNotificationController
) : io.reactivex.rxjava3.functions.Consumer<InProgress> {
    override fun accept(t: InProgress) {
        // This uses the same id 14 as StartScanNotifier, so each update replaces that
        // notification.
        coordinator.notificationManager.notify(
            14,
            coordinator.notificationFactory
                .createScanningNotification(
                    t.percent,
                    t.item
                )
        )
    }
}
