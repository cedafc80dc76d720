/*
 * Passes each RxJava error to the handler first, and shows the scan-failed notification only when
 * the handler returns false.
 */
package antivirus.scan

internal class FallbackErrorConsumer(
    private val handler: (Throwable) -> Boolean,
    private val coordinator: ScanNotificationController
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (!handler.invoke(t)) {
            coordinator.showScanFailedNotification(t)
        }
    }
}
