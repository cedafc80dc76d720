/*
 * Flat scan result holding counts and completion time; threatsCount reports the count found at
 * scan time.
 */
package app.scan3

import app.flat.flatEntityError
import java.time.LocalDateTime

data class FlatScanResultEntity(
    override val id: ScanResultId,
    override val scannedFileCount: Int,
    private val initiallyFoundThreatsCount: Int,
    override val scanCompletionTime: LocalDateTime

) : FlatScanResultEntity2 {

    override val threatsCount: Int
        get() = initiallyFoundThreatsCount

    /**
     * Nested sets are not held here; both getters delegate to flatEntityError().
     */
    override val foundInfections: Set<FlatInfectedEntity2>
        get() = flatEntityError()

    override val scannedApps: Set<ScannedAppEntity>
        get() = flatEntityError()
}
