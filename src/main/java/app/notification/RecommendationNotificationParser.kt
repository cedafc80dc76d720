/*
 * Builds recommendation-category notifications by feeding each set field of a NotificationConfig
 * into a NotificationCompat.Builder. Null optional fields are skipped, and the content intent
 * falls back to the default config's intent. The progress field is never applied.
 */
package app.notification

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import app.ui.createImmutableActivityIntent
import app.ui.getColorCompat

class RecommendationNotificationParser(private val defaultConfig: DefaultParserConfig) : NotificationBuilder {

    override fun buildNotification(context: Context, notificationConfig: NotificationConfig): Notification {
        val builder = NotificationCompat.Builder(context, notificationConfig.channelId)

        timber.log.Timber.Forest.d("build notification: $notificationConfig")

        with(notificationConfig) {
            // Throws IllegalArgumentException on an empty title, which is the NotificationConfig
            // default, before anything else is set.
            require(contentTitle.isNotEmpty()) { "contentTitle of a notification must NOT be empty!" }
            builder.setContentTitle(notificationConfig.contentTitle)

            // A message fills the collapsed text, the expanded big-text body and the ticker at
            // once.
            message?.let {
                builder.setContentText(it)
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(it))
                builder.setTicker(it)
            }

            // iconId is decoded as a bitmap resource on every build, while smallIconId is passed
            // as a resource id.
            iconId?.let { builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, it)) }

            smallIconId?.let { builder.setSmallIcon(it) }

            colorId?.let { builder.setColor(context.resources.getColorCompat(it)) }

            builder.setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
            // With isAlertingOnUpdate false, only the first post of this id makes sound or
            // vibration, and later updates stay quiet.
            builder.setOnlyAlertOnce(!isAlertingOnUpdate)
            builder.setSilent(isSilent)
            builder.setAutoCancel(isAutoCancel)
            // Keeps the notification from being bridged to other devices such as wearables.
            builder.setLocalOnly(true)
            builder.setOngoing(isOngoing)

            (intent ?: defaultConfig.defaultContentIntent)?.let { builder.setContentIntent(createImmutableActivityIntent(it, context)) }

            // Each action becomes a button in list order. An empty list adds none.
            actions.forEach { builder.addAction(NotificationCompat.Action.Builder(it.iconId, it.text, it.pendingIntent).build()) }

            // The default priority of 0 is NotificationCompat.PRIORITY_DEFAULT.
            builder.setPriority(priority)
        }

        return builder.build()
    }
}
