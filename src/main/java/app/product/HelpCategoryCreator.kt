/*
 * Rebuilds a help category from a Parcel: its id, then a section count, then each section read in
 * turn from the same Parcel by the Section creator.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable

import com.anchorfree.architecture.data.ZendeskHelpItem

class HelpCategoryCreator : Parcelable.Creator<ZendeskHelpItem.Category> {
    override fun newArray(size: Int): Array<ZendeskHelpItem.Category?> = arrayOfNulls(size)

    override fun createFromParcel(source: Parcel): ZendeskHelpItem.Category {
        val categoryId = source.readLong()
        val sectionsCount = source.readInt()
        // Capacity is preset from the count, and a zero count gives an empty list.
        val sections = ArrayList<ZendeskHelpItem.Section>(sectionsCount)
        repeat(sectionsCount) {
            sections.add(ZendeskHelpItem.Section.CREATOR.createFromParcel(source))
        }
        return ZendeskHelpItem.Category(categoryId, sections)
    }
}
