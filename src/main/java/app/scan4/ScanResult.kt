/*
 * Holds one scan's counts, completion time, infections and scanned apps as an immutable record.
 */
package app.scan4

import app.product.AppItem
import java.time.LocalDateTime

data class ScanResult(
    val scanId: String,
    val scannedFileCount: Int,
    val initiallyFoundThreatsCount: Int,
    val scanCompletionTime: LocalDateTime,
    val foundInfections: Set<InfectionModel>,
    val scannedApps: Set<AppItem>,
) {
    /**
     * Computed once on first read; infections marked ignored are left out of the count.
     */
    val foundNotIgnoredThreatCount: Int by lazy {
        foundInfections.count { !it.isIgnored }
    }

    companion object
}
