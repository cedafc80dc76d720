/*
 * Turns a NotificationConfig into a service-category notification through
 * NotificationCompat.Builder, skipping each null optional field and falling back to the default
 * config's content intent. Unlike the recommendation builder, it does not mark the notification
 * local-only, and it can draw a determinate progress bar.
 */
package app.notification

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import app.ui.createImmutableActivityIntent
import app.ui.getColorCompat

/**
 * Builds service-category notifications with their actions; ignores isOngoing and isAutoCancel,
 * and adds no ticker.
 */
class ServiceNotificationParser(private val defaultConfig: DefaultParserConfig) : NotificationBuilder {

    companion object {}

    override fun buildNotification(context: Context, notificationConfig: NotificationConfig): Notification {
        val builder = NotificationCompat.Builder(context, notificationConfig.channelId)

        timber.log.Timber.Forest.d("build notification: $notificationConfig")

        with(notificationConfig) {
            // An empty title, the config default, throws IllegalArgumentException before the
            // builder is touched.
            require(contentTitle.isNotEmpty()) { "contentTitle of a notification must NOT be empty!" }
            builder.setContentTitle(notificationConfig.contentTitle)

            // The message sets only the collapsed text and the big-text body.
            message?.let {
                builder.setContentText(it)
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(it))
            }

            // The large icon is decoded from its resource on every build.
            iconId?.let { builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, it)) }

            smallIconId?.let { builder.setSmallIcon(it) }

            colorId?.let { builder.setColor(context.resources.getColorCompat(it)) }

            builder.setSilent(isSilent)
            builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
            // When isAlertingOnUpdate is false, re-posting the same id for progress updates does
            // not alert again.
            builder.setOnlyAlertOnce(!isAlertingOnUpdate)
            builder.setOngoing(false)

            (intent ?: defaultConfig.defaultContentIntent)?.let { builder.setContentIntent(createImmutableActivityIntent(it, context)) }

            actions.forEach { builder.addAction(NotificationCompat.Action.Builder(it.iconId, it.text, it.pendingIntent).build()) }
            builder.setPriority(priority)

            // Progress is read against a fixed maximum of 100, so 40 shows a bar 40% full. Values
            // outside 0..100 are passed on unchecked.
            progress?.let { builder.setProgress(100, it, false) }
        }

        return builder.build()
    }

}
