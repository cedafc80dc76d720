package app.notification

import android.app.Notification
import android.content.Context

/**
 * Turns a notification configuration into an Android notification.
 */
interface NotificationBuilder {
    fun buildNotification(context: Context, notificationConfig: NotificationConfig): Notification
}
