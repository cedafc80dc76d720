/*
 * Maps each ScanReason to the service's scan Completable. The service's sendModel and handleError
 * are passed as callbacks, so scan models and errors flow back into the service.
 */
package antivirus.scan

import app.scan.events.ScanReason
import com.anchorfree.antivirusbackground.AntivirusScanService
import io.reactivex.rxjava3.core.CompletableSource

internal class ScanReasonMapper(
    private val service: AntivirusScanService
) : io.reactivex.rxjava3.functions.Function<ScanReason, CompletableSource> {
    override fun apply(t: ScanReason): CompletableSource {
        return service
            .scanUseCase
            .scanStream(t, service::sendModel, service::handleError)
    }
}
