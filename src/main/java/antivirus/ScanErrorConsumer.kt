/*
 * Turns a scan error into the final scan state: a missing permission puts the scanner back to
 * Idle, while any other throwable becomes Failed carrying that error.
 */
package antivirus

import app.debugflags.Failed
import app.debugflags.Idle
import com.anchorfree.errors.PermissionNotGrantedException
import io.reactivex.rxjava3.functions.Consumer

class ScanErrorConsumer(private val scanner: AntivirusScannerImpl) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        val newState = when (it) {
            is PermissionNotGrantedException -> Idle
            else -> Failed(it)
        }
        scanner.onNewScanState(newState)
    }
}
