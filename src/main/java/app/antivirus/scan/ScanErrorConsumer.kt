/*
 * Reports a failed scan when the wrapped Single errors. It measures the time since the start that
 * ScanStartConsumer stored in the shared ref, then tracks a scan-end event with the error's
 * message.
 */
package app.antivirus.scan

import app.scan.events.buildScanEndEvent
import timber.log.Timber
import com.anchorfree.antiviruscontract.data.AntivirusFileScanException
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ScanErrorConsumer(private val transformer: ScanTransformer, private val startTime: Ref.LongRef) :
        Consumer<Throwable> {

    override fun accept(t: Throwable) {
        val timeDiff = transformer.time.currentTimeMillis() - startTime.element
        // Only AntivirusFileScanException supplies its own code; any other throwable is reported
        // as 999.
        val errorCode = (t as? AntivirusFileScanException)?.errorCode ?: 999
        transformer.ucr.trackEvent(buildScanEndEvent(transformer.scanId, timeDiff, errorCode, t.message))
        Timber.d("#SCAN# failure timeDiff = $timeDiff; scanId = ${transformer.scanId}; reason = ${transformer.reason}")
    }

}
