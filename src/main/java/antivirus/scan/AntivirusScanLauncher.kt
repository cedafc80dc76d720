/*
 * Builds the intents that start and stop the background scan service and sends them through a
 * Context. start always tags the scan with the UI reason and launches the service in the
 * foreground, while getStartIntent lets other callers pick the reason.
 */
package antivirus.scan

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import app.scan.events.ScanReason
import app.ui.startForegroundServiceCompat
import com.anchorfree.antivirusbackground.AntivirusScanService
import timber.log.Timber

open class AntivirusScanLauncher {

    fun start(context: Context) {
        Timber.v("AntivirusScanService startForegroundServiceCompat")
        context.startForegroundServiceCompat(getStartIntent(context, ScanReason.UI))
    }

    fun stop(context: Context) {
        Timber.v("AntivirusScanService stopService")
        context.stopService(getStopIntent(context))
    }

    fun getStartIntent(context: Context, reason: ScanReason): Intent {
        Timber.v("AntivirusScanService getStartIntent")
        return Intent("action.start_scan", Uri.EMPTY, context, AntivirusScanService::class.java).apply {
            // The cast picks the Parcelable overload of putExtra, so the reason is stored under
            // the key "reason".
            putExtra("reason", reason as Parcelable)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    fun getStopIntent(context: Context): Intent {
        return Intent("action.stop_scan", Uri.EMPTY, context, AntivirusScanService::class.java)
    }
}
