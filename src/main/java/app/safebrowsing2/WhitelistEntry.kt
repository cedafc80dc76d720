/*
 * Room entity for the whitelist table: one row per URL, with url as primary key and the time the
 * entry was created.
 */
package app.safebrowsing2

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.notifications.TimedLink
import app.product.ConfigMarker
import java.time.LocalDateTime

@Keep
@Entity(tableName = WhitelistEntry.TABLE_NAME)
data class WhitelistEntry(
    @PrimaryKey override val url: String,

    @ColumnInfo(name = COL_CREATION_TIME)
    override val creationTime: LocalDateTime
) : TimedLink, ConfigMarker {

    /**
     * Alias for url, the primary key.
     */
    val id get() = url

    override fun toString() = "WhitelistEntity(url=$url, creationTime=$creationTime)"

    companion object {

        const val TABLE_NAME = "WhitelistEntity"

        const val COL_URL = "url"

        /**
         * Column name for creationTime in the table, which differs from the property name.
         */
        const val COL_CREATION_TIME = "creation_time"
    }
}
