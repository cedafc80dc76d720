/*
 * Holds a help-center category, which contains sections that in turn contain articles, read from
 * JSON and passed as a Parcelable. writeToParcel writes the id, then the section count, then each
 * section's own parcel data in list order, so a reader must take the count before the sections.
 */
package com.anchorfree.architecture.data

import android.os.Parcel
import android.os.Parcelable
import app.product.HelpCategoryCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class `ZendeskHelpItem$Category`(
    @Json(name = "id")
    @JvmField
    val categoryId: Long,
    @Json(name = "sections")
    val sections: List<`ZendeskHelpItem$Section`>
) : ProcessedThreatsNotesSerializer(null) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(categoryId)
            writeInt(sections.size)
            sections.forEach { it.writeToParcel(out, flags) }
        }
    }

    override fun toString(): String = "Category(id=$categoryId, sections=$sections)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ZendeskHelpItem$Category`> = HelpCategoryCreator()
        /**
         * EMPTY has id -1 and no sections. getEmpty returns this one shared instance on every
         * call.
         */
        private val EMPTY = `ZendeskHelpItem$Category`(-1, emptyList())
        @JvmStatic
        fun getEmpty(): `ZendeskHelpItem$Category` = EMPTY
    }
}
