/*
 * Turns the last scan, the optional previous scan and the threat package names into the last
 * scan's apps, sorted by the comparator from AppOrderer.
 */
package antivirus

import app.product.AppItem
import app.scan4.ScanResult
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function3

internal class AppOrderingFunction(
    val appOrderer: AppOrderer
) : Function3<ScanResult, Optional<ScanResult>, List<String>, List<AppItem>> {

    override fun apply(
        lastScanResult: ScanResult,
        secondLastScanResult: Optional<ScanResult>,
        threats: List<String>
    ): List<AppItem> {
        // With no previous scan, every app counts as not previously scanned.
        val previouslyScannedApps = secondLastScanResult.orNull()?.scannedApps
            ?: emptySet()
        val scannedApps = lastScanResult.scannedApps

        // Each app is wrapped with its flags so the comparator can sort on them, then unwrapped
        // again. Threats match by package name, previous scans by AppItem equality.
        return scannedApps.map {
            AppOrderingMeta(
                app = it,
                isThreat = it.packageName in threats,
                isPreviouslyScanned = it in previouslyScannedApps
            )
        }.sortedWith(appOrderer.appOrderingComparator()).map(AppOrderingMeta::app)
    }
}
