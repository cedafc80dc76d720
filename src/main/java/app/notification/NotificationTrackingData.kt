/*
 * Parcelable analytics data attached to a notification and turned on demand into click and receive
 * events.
 */
package app.notification

import android.os.Parcelable
import app.events.UcrEvent
import app.events.buildNotificationClickedEvent
import app.events.buildNotificationReceivedEvent
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationTrackingData(val action: String, val reason: String, val source: String, val notes: String?) : Parcelable {

    /**
     * Both getters build a new UcrEvent from the four fields on each access, so repeated reads do
     * not share an instance.
     */
    val clickEvent: UcrEvent
        get() = buildNotificationClickedEvent(action, reason, source, notes)

    val viewEvent: UcrEvent
        get() = buildNotificationReceivedEvent(action, reason, source, notes)

}
