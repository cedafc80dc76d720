package app.safebrowsing2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.notifications.Label
import app.product.ConfigMarker

/**
 * Data class for label table in db.
 *
 */

@Entity(
    tableName = LabelEntity.TABLE_NAME
)
/**
 * id is the primary key and the join table's foreign key target, so label ids must stay stable.
 */
internal data class LabelEntity(
    @PrimaryKey
    @ColumnInfo(name = COL_LABEL_ID)
    override val id: Int,
    @ColumnInfo(name = COL_LABEL)
    override val label: String,
    @ColumnInfo(name = COL_IMPORTANCE)
    override val importance: Int
) : Label, ConfigMarker {

    /**
     * These must remain const because entity and relation annotations reference them.
     */
    companion object {
        /**
         * Database table name.
         */
        const val TABLE_NAME = "LabelEntity"
        /**
         * Label id database column name.
         */
        const val COL_LABEL_ID = "label_id"
        /**
         * Label database column name.
         */
        const val COL_LABEL = "label"
        /**
         * Importance level database column name.
         */
        const val COL_IMPORTANCE = "importance"
    }
}
