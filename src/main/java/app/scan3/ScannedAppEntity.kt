package app.scan3

import android.net.Uri
import app.entity.BaseEntity

/**
 * An app covered by a scan (table AutoConnectAppEntity, linked to the scan by scan_result_id).
 */
data class ScannedAppEntity(
    val internalId: Long,
    val packageName: String,
    val title: String,
    val iconUri: Uri,
    val size: Long,
    val path: String,
    val scanResultId: String
) : BaseEntity {
    companion object {
        const val TABLE_NAME = "AutoConnectAppEntity"
    }
}
