package notifications

import android.app.Notification
import app.appinfo.AppInfo

/**
 * The notifications of the antivirus scan: scanning (with progress and a stop action), completed
 * (with the threat count), failed (with a retry action), the prompt to start a first scan and the
 * weekly scan reminder.
 */
interface AntivirusNotificationFactory {
    fun createScanningNotification(progress: Int, appInfo: AppInfo?): Notification

    fun createScanCompletedNotification(detectedThreatsCount: Int): Notification

    fun createFailureNotification(throwable: Throwable): Notification

    fun createStartFirstScanNotification(): Notification

    fun createStartWeeklyScanNotification(): Notification
}
