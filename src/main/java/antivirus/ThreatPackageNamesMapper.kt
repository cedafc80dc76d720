/*
 * Lists the package names of threats that pass hasPackageName, dropping any that are still null.
 */
package antivirus

import app.scan4.Threat
import io.reactivex.rxjava3.functions.Function

internal object ThreatPackageNamesMapper : Function<List<Threat>, List<String>> {

    override fun apply(threats: List<Threat>): List<String> {
        return threats.filter { it.hasPackageName() }
            .mapNotNull { it.packageName }
    }
}
