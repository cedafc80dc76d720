/*
 * Registers both scan channels on a NotificationManagerCompat and returns that same manager, ready
 * to be handed out.
 */
package antivirus.notifications

import androidx.core.app.NotificationManagerCompat

object NotificationChannelsSetup {

    @JvmStatic
    fun provideNotificationManagerWithChannels(
        notificationFactory: NotificationChannelFactory,
        notificationManager: NotificationManagerCompat
    ): NotificationManagerCompat = notificationManager.apply {
        // Channels must exist before notifications that reference their ids are posted. apply
        // returns the manager itself, not a new object.
        createNotificationChannel(notificationFactory.createAntivirusNotificationChannel())
        createNotificationChannel(notificationFactory.createWeeklyScanNotificationChannel())
    }
}
