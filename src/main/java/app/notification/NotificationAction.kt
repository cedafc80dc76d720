/*
 * Describes one notification button: its label, its icon resource and the PendingIntent it fires.
 * withText returns a relabelled copy.
 */
package app.notification

import android.app.PendingIntent

data class NotificationAction(val text: String, val pendingIntent: PendingIntent, val iconId: Int) {
    fun withText(text: String): NotificationAction {
        return copy(text = text)
    }
}
