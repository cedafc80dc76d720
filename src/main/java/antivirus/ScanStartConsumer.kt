/*
 * On receiving the subscription's Disposable, clears the owner's isScanDisposed flag so
 * NotScanningPredicate lets states through again.
 */
package antivirus

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ScanStartConsumer(private val owner: AntivirusScannerImpl) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        owner.isScanDisposed = false
    }
}
