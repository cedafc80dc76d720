/*
 * Holds one help-center article that Moshi reads from JSON and that Android components pass around
 * as a Parcelable. Each JSON key maps onto one constructor field. writeToParcel writes the fields
 * in a fixed order, and CREATOR must read them back in that same order.
 */
package com.anchorfree.architecture.data

import android.os.Parcel
import android.os.Parcelable
import app.product.ZendeskHelpArticleCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class `ZendeskHelpItem$Article`(
    @Json(name = "id")
    @JvmField
    val articleId: Long,
    @Json(name = "parentId")
    override val parentId: Long?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "author")
    val author: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "htmUrl")
    val htmUrl: String?,
    @Json(name = "body")
    val body: String? = null
) : ProcessedThreatsNotesSerializer(parentId) {

    override fun describeContents(): Int = 0

    /**
     * Layout example: with parentId 7 this writes the long id, int 1, long 7, then five strings. A
     * null parentId writes int 0 and no long.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(articleId)
            val parentId = parentId
            // A leading flag tells whether a parent id follows
            if (parentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(parentId)
            }
            writeString(title)
            writeString(author)
            writeString(url)
            writeString(htmUrl)
            writeString(body)
        }
    }

    override fun toString(): String =
        "Article(id=$articleId, parentId=$parentId, title=$title, author=$author, url=$url, htmUrl=$htmUrl, body=$body)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ZendeskHelpItem$Article`> = ZendeskHelpArticleCreator()
    }
}
