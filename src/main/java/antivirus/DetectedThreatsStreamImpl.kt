/*
 * Turns each last scan result into one flat list of threats from its infections that are not
 * ignored. Emits nothing until a last scan exists.
 */
package antivirus

import app.debugflags.LastScanThreatsSource
import app.scan4.Threat
import io.reactivex.rxjava3.core.Observable

internal class DetectedThreatsStreamImpl(
    private val antivirusScanRepository: AntivirusScanRepository
) : LastScanThreatsSource {

    override fun detectedThreatsFromLastScanStream(): Observable<List<Threat>> {
        return antivirusScanRepository.lastScanResultStream()
            .map(NotIgnoredInfectionsMapper)
            .map(ThreatsFlatMapper)
    }
}
