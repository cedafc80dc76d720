/*
 * Adapts ThreatRepository to ignored-threat operations. Ignored infections stream out as
 * IgnoredThreat lists, and ignoring or un-ignoring sets the infection's ignored flag by threat id.
 */
package antivirus

import app.debugflags.IgnoredThreat
import app.debugflags.IgnoredThreatsSource
import app.scan4.Threat
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.threats.ThreatRepository

internal class ThreatIgnoreRepository(
    private val repository: ThreatRepository
) : IgnoredThreatsSource {

    override fun ignoredThreatsStream(): Observable<List<IgnoredThreat>> {
        return repository.ignoredInfectionsStream()
            .map(IgnoredThreatsMapper)
    }

    /**
     * toThreat sets threat.id to the infection id, so all threats built from one infection change
     * together.
     */
    override fun ignoreThreat(threat: Threat): Completable {
        return repository.setInfectedIgnored(threat.id, true)
    }

    override fun unIgnoreThreat(threat: Threat): Completable {
        return repository.setInfectedIgnored(threat.id, false)
    }
}
