/*
 * Starts and stops the background scan service through ScanServiceAction callbacks, starting it
 * only after the permission check completes.
 */
package antivirus

import android.content.Context
import app.debugflags.ScanController
import app.debugflags.ScanManager
import com.anchorfree.antivirusbackground.AntivirusScanService
import io.reactivex.rxjava3.core.Completable

internal class ScanServiceLauncher(
    private val context: Context,
    private val scanUseCase: ScanManager
) : ScanController {

    override fun startScan(): Completable {
        // If checkNeededPermissions ends with an error, doOnComplete never runs and the service is
        // not started.
        return scanUseCase.checkNeededPermissions()
            .doOnComplete(ScanServiceAction(this, 1))
    }

    override fun stopScan(): Completable {
        // fromAction runs nothing until the Completable is subscribed.
        return Completable.fromAction(ScanServiceAction(this, 0))
    }

    override fun reset(): Completable {
        return scanUseCase.reset()
    }

    internal fun startService() {
        AntivirusScanService.start(context)
    }

    internal fun stopService() {
        AntivirusScanService.stop(context)
    }
}
