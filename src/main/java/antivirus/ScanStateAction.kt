/*
 * By branch, runs the owner's permission check or initialization callback, or reports completed,
 * cancelled or failed progress; any branch outside 0–3 reports failure.
 */
package antivirus

import com.anchorfree.errors.PermissionNotGrantedException
import io.reactivex.rxjava3.functions.Action
import timber.log.Timber

// Runs one of the scanner's state actions, selected by branch.
internal class ScanStateAction(
    private val owner: AntivirusScannerImpl,
    private val branch: Int
) : Action {

    /**
     * Lets branch 0's permission check throw PermissionNotGrantedException into the Rx chain as an
     * error.
     */
    @Throws(PermissionNotGrantedException::class)
    override fun run() {
        when (branch) {
            0 -> owner.checkPermissions()
            1 -> owner.onNewScanState(app.debugflags.ScanProgressCompleted)
            2 -> owner.onInitialized()
            // Cancellation also sets isScanDisposed, after which NotScanningPredicate rejects
            // states until ScanStartConsumer clears the flag.
            3 -> {
                owner.onNewScanState(app.debugflags.ScanProgressCancelled)
                owner.isScanDisposed = true
                Timber.Forest.d("scan disposed")
            }
            else -> owner.onNewScanState(app.debugflags.ScanProgressFailed)
        }
    }
}
