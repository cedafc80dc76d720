/*
 * Runs a no-argument callback whenever a ScanResult arrives and ignores what the result contains.
 */
package antivirus.scan

import app.scan4.ScanResult

internal class InvokeOnResultConsumer(
    private val callback: () -> Unit
) : io.reactivex.rxjava3.functions.Consumer<ScanResult> {
    override fun accept(t: ScanResult) {
        callback.invoke()
    }
}
