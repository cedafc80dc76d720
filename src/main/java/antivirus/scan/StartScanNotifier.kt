/*
 * Posts the created first-scan notification through the daemon's notification manager, under the
 * same id 14 that the scanning progress notification uses.
 */
package antivirus.scan

import android.app.Notification
import timber.log.Timber

internal class StartScanNotifier(
    private val daemon: FirstScanNotificationDaemon
) : io.reactivex.rxjava3.functions.Consumer<Notification> {
    override fun accept(t: Notification) {
        Timber.i("start first scan notification created")
        daemon.notificationManager.notify(14, t)
    }
}
