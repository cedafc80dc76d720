package antivirus

import app.debugflags.ThreatRemover
import app.scan4.Threat
import io.reactivex.rxjava3.core.Completable
import app.threats.ThreatRepository

internal class ThreatDeleterImpl(
    private val repository: ThreatRepository
) : ThreatRemover {

    /**
     * Deletes by the threat's id, which toThreat sets to the infection id.
     */
    override fun deleteThreat(threat: Threat): Completable =
        repository.deleteInfected(threat.id)
}
