/*
 * Junction rows linking a blacklist url to a label, so one url can carry many labels and one label
 * many urls.
 */
package app.safebrowsing2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Data class for relationship [FullBlacklistEntity].
 *
 */

@Entity(
    tableName = "BlacklistToLabelEntity",
    primaryKeys = ["url", LabelEntity.COL_LABEL_ID],
    foreignKeys = [
        ForeignKey(
            entity = BlacklistEntry::class,
            parentColumns = arrayOf("url"),
            childColumns = arrayOf("url"),
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = LabelEntity::class,
            parentColumns = arrayOf(LabelEntity.COL_LABEL_ID),
            childColumns = arrayOf(LabelEntity.COL_LABEL_ID),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * The composite key allows each url and label pair once, and CASCADE deletes the link when either
 * the entry or the label row is deleted.
 */
internal data class BlacklistToLabelEntity(
    val url: String,
    @ColumnInfo(name = LabelEntity.COL_LABEL_ID)
    val labelId: Int
)
