package app.scan3

import app.product.ConfigMarker

/**
 * A scan result row with its infected items (each with its malware) and its scanned apps.
 */
data class FullScanResultEntity(
    val flat: FlatScanResultEntity,
    override val foundInfections: Set<FullInfectedEntity>,
    override val scannedApps: Set<ScannedAppEntity>
) : FlatScanResultEntity2 by flat, ConfigMarker
