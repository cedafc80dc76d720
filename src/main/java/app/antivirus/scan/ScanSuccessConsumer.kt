package app.antivirus.scan

import timber.log.Timber
import app.scan.events.ScanEvents
import app.scan4.ScanResult
import com.anchorfree.antiviruscontract.data.ScanEndNotes
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ScanSuccessConsumer(private val transformer: ScanTransformer, private val startTime: Ref.LongRef) :
        Consumer<ScanResult> {

    override fun accept(result: ScanResult) {
        val timeDiff = transformer.time.now() - startTime.element
        transformer.ucr.trackEvent(
                ScanEvents.buildScanEndEvent(transformer.scanId, timeDiff, 0, null, ScanEndNotes.createNotes(result, transformer.moshi))
        )
        Timber.d("#SCAN# completed timeDiff = $timeDiff; scanId = ${transformer.scanId}; reason = ${transformer.reason}")
    }

}
