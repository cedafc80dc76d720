/*
 * Carries every setting a notification builder reads, with defaults that leave the optional parts
 * unset. copyPartial makes a copy that keeps the id, the icons, the priority and the tracking
 * fixed while the changeable fields can be replaced.
 */
package app.notification

import android.content.Intent

/**
 * contentTitle defaults to empty, which both builders reject, so callers must set it. channelId
 * has no default. A null progress means no bar, and only the service builder reads progress at
 * all.
 */
data class NotificationConfig(val notificationId: Int, val contentTitle: String = "", val message: String? = null, val iconId: Int? = null, val smallIconId: Int? = null, val colorId: Int? = null, val intent: Intent? = null, val channelId: String, val actions: List<NotificationAction> = emptyList(), val isOngoing: Boolean = false, val priority: Int = 0, val progress: Int? = null, val isSilent: Boolean = false, val isAlertingOnUpdate: Boolean = false, val isAutoCancel: Boolean = false, val tracking: NotificationTrackingData? = null) {

    /**
     * contentTitle is the only required argument and every other parameter defaults to the current
     * value, so copyPartial(contentTitle = "Done") changes just the title.
     */
    fun copyPartial(
        contentTitle: String,
        message: String? = this.message,
        colorId: Int? = this.colorId,
        intent: Intent? = this.intent,
        channelId: String = this.channelId,
        actions: List<NotificationAction> = this.actions,
        isOngoing: Boolean = this.isOngoing,
        progress: Int? = this.progress,
        isSilent: Boolean = this.isSilent,
        isAlertingOnUpdate: Boolean = this.isAlertingOnUpdate,
        isAutoCancel: Boolean = this.isAutoCancel
    ): NotificationConfig {
        // notificationId, iconId, smallIconId, priority and tracking always come from this
        // instance, so an updated copy still targets the same notification id.
        return copy(
                notificationId = this.notificationId,
                contentTitle = contentTitle,
                message = message,
                iconId = this.iconId,
                smallIconId = this.smallIconId,
                colorId = colorId,
                intent = intent,
                channelId = channelId,
                actions = actions,
                isOngoing = isOngoing,
                priority = this.priority,
                progress = progress,
                isSilent = isSilent,
                isAlertingOnUpdate = isAlertingOnUpdate,
                isAutoCancel = isAutoCancel,
                tracking = this.tracking
        )
    }

}
