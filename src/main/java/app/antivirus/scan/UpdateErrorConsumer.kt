/*
 * Reports a failed virus database update by tracking an end event, then logs the throwable
 * together with its stack trace.
 */
package app.antivirus.scan

import app.scan.events.buildUpdateVirusesDBEndEvent
import timber.log.Timber
import com.anchorfree.antiviruscontract.data.AntivirusUpdateException
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class UpdateErrorConsumer(private val transformer: VirusDbUpdateTransformer, private val startTime: Ref.LongRef) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // Elapsed milliseconds or other units of time.currentTimeMillis() since subscribe, whatever the Clock
        // returns.
        val timeDiff = transformer.time.currentTimeMillis() - startTime.element
        // The code and the text come from AntivirusUpdateException when the throwable is one; any
        // other throwable gets code 999.
        val svg = t as? AntivirusUpdateException
        val errorCode = svg?.errorCode ?: 999
        // A null errorString on that exception still falls back to the throwable's message.
        val error = svg?.errorString ?: t.message
        transformer.ucr.trackEvent(buildUpdateVirusesDBEndEvent(transformer.scanId, timeDiff, errorCode, error))
        Timber.d("#UPDATE# failure errorCode = $errorCode; error = $error; timeDiff = $timeDiff; scanId = ${transformer.scanId}; reason = ${transformer.reason}", t)
    }

}
