/*
 * Lets a scan state through only while the owner's isScanDisposed flag is false; the state's own
 * value is ignored.
 */
package antivirus

import app.debugflags.ScanState
import io.reactivex.rxjava3.functions.Predicate

internal class NotScanningPredicate(private val owner: AntivirusScannerImpl) : Predicate<ScanState> {

    override fun test(state: ScanState): Boolean {
        return !owner.isScanDisposed
    }
}
