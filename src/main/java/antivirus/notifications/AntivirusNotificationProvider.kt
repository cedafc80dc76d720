/*
 * Builds the antivirus scan notifications: scan failed, scan completed, scan in progress,
 * first-scan prompt and weekly reminder. Each one copies the shared base config and hands it to
 * NotificationFactory. The start and stop service intents are built once, when the object is
 * constructed, and wrapped as foreground-service pending intents. The start action is reused with
 * different button text. The in-progress notification goes through createServiceNotification and
 * is ongoing and silent, while the others use createWithNotificationParser. None of them overrides
 * notification id 1.
 */
package antivirus.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import app.appinfo.AppInfo
import app.notification.NotificationAction
import app.notification.NotificationConfig
import app.notification.NotificationFactory
import app.scan.events.ScanReason
import app.scan5.ScanNavigator
import app.ui.asForegroundServicePendingIntent
import com.anchorfree.antivirusbackground.AntivirusScanService
import com.anchorfree.ultraav.R
import java.util.Locale
import notifications.AntivirusNotificationFactory

/**
 * Needs a Context for strings and intents, the factory that turns a NotificationConfig into a
 * Notification, and a ScanNavigator for the tap-through intent.
 */
class AntivirusNotificationProvider(
    private val context: Context,
    private val notificationFactory: NotificationFactory,
    private val deeplinkProvider: ScanNavigator
) : AntivirusNotificationFactory {

    /**
     * Built once and tagged ScanReason.TRAY, so any scan started from these notifications reports
     * that reason to the service.
     */
    private val startScanIntent =
        AntivirusScanService.getStartIntent(
            context,
            ScanReason.TRAY
        )

    /**
     * Intent that stops a running scan; it is used only by the button on the in-progress
     * notification.
     */
    private val stopScanIntent = AntivirusScanService.getStopIntent(context)

    /**
     * Placeholder text "none" and icon 0; every caller replaces the text through withText before
     * use. FLAG_IMMUTABLE gives the pending intent the explicit mutability flag that newer Android
     * versions require.
     */
    private val startScanAction =
        NotificationAction(
            "none",
            startScanIntent.asForegroundServicePendingIntent(
                context,
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ),
            0
        )

    /**
     * Base for every notification here. The channel id must match the one
     * NotificationChannelFactory registers, or the notification has no channel to post to.
     */
    private val scanNotificationConfig =
        NotificationConfig(
            notificationId = 1,
            smallIconId = R.drawable.ic_notification_scan,
            colorId = R.color.colorAccent,
            channelId = "channel: Main"
        )

    /**
     * The failure variant overrides the accent color with the error color. Its call-to-action text
     * is uppercased with the default locale, and it auto-cancels when tapped.
     */
    override fun createFailureNotification(throwable: Throwable): Notification {
        // run makes the Context the receiver, so getString resolves against it.
        return context.run {
            notificationFactory.createWithNotificationParser(
                scanNotificationConfig.copy(
                    contentTitle = getString(R.string.notification_scan_failed_title),
                    message = getString(R.string.notification_scan_failed_message),
                    colorId = R.color.error_message,
                    actions = listOf(
                        startScanAction.withText(
                            getString(R.string.notification_scan_failed_cta)
                                .uppercase(Locale.getDefault())
                        )
                    ),
                    isOngoing = false,
                    isSilent = false,
                    isAutoCancel = true
                )
            )
        }
    }

    /**
     * Tapping it opens the scan results through deeplinkProvider's dashboard intent.
     */
    override fun createScanCompletedNotification(detectedThreatsCount: Int): Notification {
        // The Resources receiver is needed here for getQuantityString, which Context does not
        // offer directly.
        return context.resources.run {
            notificationFactory.createWithNotificationParser(
                scanNotificationConfig.copy(
                    contentTitle = when {
                        // A count of 3 picks the plural form for 3 and also passes 3 as the format
                        // argument. A count of 0 or below falls through to the plain completed
                        // title.
                        detectedThreatsCount > 0 -> getQuantityString(
                            R.plurals.scan_results_title_threats_found,
                            detectedThreatsCount,
                            detectedThreatsCount
                        )
                        else -> getString(R.string.notification_scan_completed_title)
                    },
                    message = getString(R.string.notification_scan_completed_message),
                    intent = deeplinkProvider.dashboardScanIntent("notification_click"),
                    isOngoing = false,
                    isSilent = false,
                    isAutoCancel = true
                )
            )
        }
    }

    /**
     * Progress is passed straight through to the config. A null appInfo puts an empty string into
     * the title's format slot, so the title still builds.
     */
    override fun createScanningNotification(progress: Int, appInfo: AppInfo?): Notification {
        return context.run {
            notificationFactory.createServiceNotification(
                scanNotificationConfig.copy(
                    contentTitle = getString(
                        R.string.notification_scan_in_progress_title,
                        appInfo?.title ?: ""
                    ),
                    actions = listOf(
                        NotificationAction(
                            getString(R.string.notification_scanning_cta),
                            stopScanIntent.asForegroundServicePendingIntent(
                                context,
                                0,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            ),
                            0
                        )
                    ),
                    isOngoing = true,
                    progress = progress,
                    isSilent = true,
                    isAutoCancel = false
                )
            )
        }
    }

    /**
     * The first-scan prompt has no message, stays until the user acts (no auto-cancel) and posts
     * silently.
     */
    override fun createStartFirstScanNotification() = context.run {
        notificationFactory.createWithNotificationParser(
            scanNotificationConfig.copy(
                contentTitle = getString(R.string.notification_scan_first_title),
                actions = listOf(
                    startScanAction.withText(
                        getString(R.string.notification_scan_first_cta)
                    )
                ),
                isOngoing = false,
                isSilent = true,
                isAutoCancel = false
            )
        )
    }

    /**
     * The only variant that switches channel, to the weekly-scan channel, which is registered with
     * high importance.
     */
    override fun createStartWeeklyScanNotification(): Notification {
        return context.run {
            notificationFactory.createWithNotificationParser(
                scanNotificationConfig.copy(
                    contentTitle = getString(R.string.notification_scan_weekly_title),
                    message = getString(R.string.notification_scan_weekly_message),
                    channelId = "channel: Weekly scan",
                    actions = listOf(
                        startScanAction.withText(
                            getString(R.string.notification_scan_weekly_cta)
                        )
                    ),
                    isOngoing = false,
                    isSilent = false,
                    isAutoCancel = true
                )
            )
        }
    }
}
