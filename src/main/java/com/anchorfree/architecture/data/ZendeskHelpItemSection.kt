/*
 * Holds a help-center section with its optional parent id and the articles under it, read from
 * JSON and passed as a Parcelable. writeToParcel follows the article layout: id, then a presence
 * flag and the parent id, then two strings, then an article count followed by each article written
 * through its own writeToParcel.
 */
package com.anchorfree.architecture.data

import android.os.Parcel
import android.os.Parcelable
import app.product.HelpSectionCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class `ZendeskHelpItem$Section`(
    @Json(name = "id")
    @JvmField
    val sectionId: Long,
    @Json(name = "parentId")
    override val parentId: Long?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "articles")
    val articles: List<`ZendeskHelpItem$Article`>
) : ProcessedThreatsNotesSerializer(parentId) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(sectionId)
            val parentId = parentId
            // A leading flag tells whether a parent id follows
            if (parentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(parentId)
            }
            writeString(name)
            writeString(description)
            // The count comes first so a reader knows how many article records follow. An empty
            // list writes 0 and nothing more.
            writeInt(articles.size)
            articles.forEach { it.writeToParcel(out, flags) }
        }
    }

    override fun toString(): String =
        "Section(id=$sectionId, parentId=$parentId, name=$name, description=$description, articles=$articles)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ZendeskHelpItem$Section`> = HelpSectionCreator()
    }
}
