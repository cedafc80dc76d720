/*
 * Keeps the infections of a scan result whose isIgnored flag is false, in their original order.
 */
package antivirus

import app.scan4.InfectionModel
import app.scan4.ScanResult
import io.reactivex.rxjava3.functions.Function

internal object NotIgnoredInfectionsMapper : Function<ScanResult, List<InfectionModel>> {

    override fun apply(lastScan: ScanResult): List<InfectionModel> {
        return lastScan.foundInfections.filter { !it.isIgnored }
    }
}
