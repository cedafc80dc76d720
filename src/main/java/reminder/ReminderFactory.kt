package reminder

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import notifications.AntivirusNotificationFactory

/**
 * Fires the reminders that ReminderWorker runs for: counts each firing of a tag and records its
 * time, and posts the tag's notification (the weekly scan reminder for "reminder_weekly_scan").
 */
class ReminderFactory(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val antivirusNotificationFactory: AntivirusNotificationFactory
) {
    fun incrementCounterAndSetMeTime(tag: String) {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        preferences.edit()
            .putInt("$tag.count", preferences.getInt("$tag.count", 0) + 1)
            .putLong("$tag.time", System.currentTimeMillis())
            .apply()
        if (tag == WEEKLY_SCAN_REMINDER) {
            notificationManager.notify(14, antivirusNotificationFactory.createStartWeeklyScanNotification())
        }
    }

    fun count(tag: String): Int =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt("$tag.count", 0)

    companion object {
        const val WEEKLY_SCAN_REMINDER = "reminder_weekly_scan"
        private const val PREFERENCES = "reminders"
    }
}
