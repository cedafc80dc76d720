/*
 * Room result type that loads a blacklist entry with its labels, read through
 * BlacklistToLabelEntity: the entry url matches the junction url, and the junction label_id
 * matches LabelEntity.
 */
package app.safebrowsing2

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import app.notifications.LinkGroup

/**
 * data class for relationship [BlacklistEntry] and [LabelEntity].
 *
 * @property labels associated labels.
 */
internal data class FullBlacklistEntity(

    @Embedded val blacklistEntity: BlacklistEntry,

    @Relation(
        entity = LabelEntity::class,
        parentColumn = "url",
        entityColumn = LabelEntity.COL_LABEL_ID,
        associateBy = Junction(
            value = BlacklistToLabelEntity::class,
            parentColumn = "url",
            entityColumn = LabelEntity.COL_LABEL_ID
        )
    )
    override val labels: List<LabelEntity>
) : LinkGroup {
    /**
     * The url for LinkGroup comes from the embedded entry, not from a separate column.
     */
    override val url: String
        get() = blacklistEntity.url
}
