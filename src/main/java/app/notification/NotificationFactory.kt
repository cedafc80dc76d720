/*
 * Turns a NotificationConfig into a platform Notification by passing it, together with the held
 * Context, to a NotificationBuilder. The two injected parsers back the shortcut methods.
 */
package app.notification

import android.app.Notification
import android.content.Context

class NotificationFactory(private val context: Context, private val notificationParser: RecommendationNotificationParser, private val serviceNotificationParser: ServiceNotificationParser) {

    fun createWithNotificationParser(notificationConfig: NotificationConfig): Notification {
        return createNotification(notificationConfig, notificationParser)
    }

    /**
     * Accepts any builder, so a caller can choose a style other than the two injected ones.
     */
    fun createNotification(notificationConfig: NotificationConfig, notificationConfigParser: NotificationBuilder): Notification {
        return notificationConfigParser.buildNotification(context, notificationConfig)
    }

    /**
     * Only this path draws a progress bar from the config.
     */
    fun createServiceNotification(notificationConfig: NotificationConfig): Notification {
        return serviceNotificationParser.buildNotification(context, notificationConfig)
    }

}
