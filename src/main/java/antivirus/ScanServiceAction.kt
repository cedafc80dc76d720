package antivirus

import io.reactivex.rxjava3.functions.Action

/**
 * Starts (1) or stops (0) the scan service through its launcher.
 */
internal class ScanServiceAction(
    private val launcher: ScanServiceLauncher,
    private val action: Int
) : Action {
    override fun run() {
        if (action == 0) {
            launcher.stopService()
        } else {
            launcher.startService()
        }
    }
}
