/*
 * Creates the two notification channels the scan notifications post to. The id strings must match
 * the channelId values used in AntivirusNotificationProvider.
 */
package antivirus.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.res.Resources
import com.anchorfree.ultraav.R

class NotificationChannelFactory(private val resources: Resources) {
    /**
     * The main channel uses default importance. Its name and description come from resources, so
     * they follow the device language.
     */
    fun createAntivirusNotificationChannel(): NotificationChannel =
        NotificationChannel(
            "channel: Main",
            resources.getString(R.string.notification_channel_main_name),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = resources.getString(R.string.notification_channel_antivirus_description)
        }

    /**
     * The weekly-scan channel uses high importance, so its reminders can interrupt more than those
     * on the main channel.
     */
    fun createWeeklyScanNotificationChannel(): NotificationChannel =
        NotificationChannel(
            "channel: Weekly scan",
            resources.getString(R.string.notification_channel_weekly_scan_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = resources.getString(R.string.notification_channel_weekly_scan_description)
        }
}
