/*
 * Expands infections into one flat list of threats, one per malware entry, keeping the infection
 * order.
 */
package antivirus

import app.scan4.InfectionModel
import app.scan4.Threat
import io.reactivex.rxjava3.functions.Function

internal object ThreatsFlatMapper : Function<List<InfectionModel>, List<Threat>> {

    override fun apply(result: List<InfectionModel>): List<Threat> {
        return result.map { it.toThreats() }
            .flatten()
    }
}
