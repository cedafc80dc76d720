/*
 * Reports a successful scan by tracking a scan-end event with error code 0, no error text and
 * notes built from the result with the transformer's Moshi.
 */
package app.antivirus.scan

import app.scan.events.buildScanEndEvent
import timber.log.Timber
import app.scan4.ScanResult
import com.anchorfree.antiviruscontract.data.ScanEndNotesCreator
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ScanSuccessConsumer(private val transformer: ScanTransformer, private val startTime: Ref.LongRef) :
        Consumer<ScanResult> {

    override fun accept(result: ScanResult) {
        // Elapsed time is the current time minus the ref set at subscribe; for example, a start of
        // 1000 with now at 4500 gives 3500.
        val timeDiff = transformer.time.currentTimeMillis() - startTime.element
        transformer.ucr.trackEvent(
                buildScanEndEvent(transformer.scanId, timeDiff, 0, null, ScanEndNotesCreator().createNotes(result, transformer.moshi))
        )
        Timber.d("#SCAN# completed timeDiff = $timeDiff; scanId = ${transformer.scanId}; reason = ${transformer.reason}")
    }

}
