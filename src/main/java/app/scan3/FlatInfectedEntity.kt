/*
 * Flat infected-item record that serves app-info fields from its scannable item and keeps scan ids
 * and ignore state itself.
 */
package app.scan3

import android.net.Uri
import app.appinfo.AppInfo
import app.entity.BaseEntity
import app.flat.flatEntityError
import java.time.LocalDateTime

data class FlatInfectedEntity(
    val internalId: Long,
    val scanResultId: String,
    override val firstDetectionScanId: String,
    override val scannableItem: ScannableItemEntity,
    val isIgnored: Boolean,
    override val ignoredTime: LocalDateTime?
) : FlatInfectedEntity2, AppInfo, BaseEntity {

    /**
     * Malware entries are not held in this flat form; the getter returns whatever
     * flatEntityError() yields.
     */
    override val malwareEntities: List<MalwareEntity>
        get() = flatEntityError()
    /**
     * The interface id is the internal Long id.
     */
    override val id: FlatInfectedEntityId
        get() = internalId
    override val iconUri: Uri?
        get() = scannableItem.iconUri
    override val packageName: String?
        get() = scannableItem.packageName
    override val path: String
        get() = scannableItem.path
    override val size: Long
        get() = scannableItem.size
    override val title: String
        get() = scannableItem.title
}
