/*
 * An infected item's row: the scanned file or app, its malware, the scan that first found it, and
 * the table and column names queries use.
 */
package app.scan3

import app.product.ConfigMarker
import java.time.LocalDateTime

interface FlatInfectedEntity2 : ConfigMarker {
    val id: FlatInfectedEntityId
    val firstDetectionScanId: String
    /**
     * Null unless the user ignores the item.
     */
    val ignoredTime: LocalDateTime?
    val malwareEntities: List<MalwareEntity>
    val scannableItem: ScannableItemEntity

    companion object {
        const val TABLE_NAME = "FlatInfectedEntity"
        const val COL_SCAN_RESULT_ID = "scan_result_id"
        const val COL_FIRST_DETECTION_SCAN_ID = "first_detection_scan_id"
        const val COL_IGNORED_TIME = "ignored_time"
        const val COL_IS_IGNORED = "is_ignored"
    }
}

typealias FlatInfectedEntityId = Long
