/*
 * Room entity for the blacklist table, one row per URL with url as primary key, and no labels
 * stored.
 */
package app.safebrowsing2

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.notifications.Label
import app.notifications.LinkGroup
import app.product.ConfigMarker

@Keep
@Entity(tableName = BlacklistEntry.TABLE_NAME)
data class BlacklistEntry(
    @PrimaryKey override val url: String
) : LinkGroup, ConfigMarker {

    val id get() = url

    /**
     * Reading labels on this flat row always throws. The repository gets labelled groups by
     * mapping FullBlacklistEntity through BlacklistEntityMapper.
     */
    @get:Throws(IllegalAccessException::class)
    override val labels: List<Label>
        get() = throw IllegalAccessException("flat model doesn't contain labels")

    override fun toString() = "BlacklistEntity(url=$url)"

    companion object {

        const val TABLE_NAME = "BlacklistEntity"

        const val COL_URL = "url"
    }
}
