/*
 * Runs when it is handed the scan's Disposable: it disposes any pending notification subscription
 * held by the controller, then logs the scan reason.
 */
package antivirus.scan

import app.scan.events.ScanReason
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

internal class ScanStartConsumer(
    private val coordinator: ScanNotificationController,
    private val reason: ScanReason
) : io.reactivex.rxjava3.functions.Consumer<Disposable> {
    override fun accept(t: Disposable) {
        coordinator.notificationDisposable?.dispose()
        Timber.d("start scan with reason $reason")
    }
}
