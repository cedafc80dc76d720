package app.scan3

import app.product.ConfigMarker
import java.time.LocalDateTime

/**
 * Entity class representing a scan result in a "flat" form
 */
interface FlatScanResultEntity2 : ConfigMarker {
    /**
     * ID of scan.
     */
    val id: ScanResultId

    /**
     * Amount of files scanned.
     */
    val scannedFileCount: Int

    /**
     * Amount of threats found.
     */
    val threatsCount: Int

    /**
     * Time of when the scan finished
     */
    val scanCompletionTime: LocalDateTime

    /**
     * Set containing the infections found in the scan
     */
    val foundInfections: Set<FlatInfectedEntity2>

    /**
     * Set containing the applications scanned
     */
    val scannedApps: Set<ScannedAppEntity>

    /**
     * Same values as FlatScanResultColumns. Changing only one copy splits the schema names.
     */
    companion object {
        const val TABLE_NAME = "FlatScanResultEntity"
        const val COL_SCANNED_FILE_COUNT = "scanned_file_count"
        const val COL_THREATS_COUNT = "threats_count"
        const val COL_SCAN_COMPLETION_TIME = "scan_completion_time"
    }
}

typealias ScanResultId = String
