/*
 * Flattens ignored infections into ignored threats, one per malware entry of each infection; an
 * empty input gives an empty list.
 */
package antivirus

import app.scan4.InfectionModel
import app.debugflags.IgnoredThreat
import io.reactivex.rxjava3.functions.Function

internal object IgnoredThreatsMapper : Function<List<InfectionModel>, List<IgnoredThreat>> {

    override fun apply(infections: List<InfectionModel>): List<IgnoredThreat> {
        return infections.map(InfectionModel::toIgnoredThreats).flatten()
    }
}
