/*
 * Rebuilds a help section from a Parcel in a fixed order: id, optional parent id, name,
 * description, then an article count followed by each article.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable

import com.anchorfree.architecture.data.ZendeskHelpItem

class HelpSectionCreator : Parcelable.Creator<ZendeskHelpItem.Section> {
    override fun newArray(size: Int): Array<ZendeskHelpItem.Section?> = arrayOfNulls(size)

    override fun createFromParcel(source: Parcel): ZendeskHelpItem.Section {
        val sectionId = source.readLong()
        // An int flag comes before the parent id; zero means no parent, and then no long is read.
        val parentId = if (source.readInt() != 0) source.readLong() else null
        val name = source.readString()
        val categoryDescription = source.readString()
        val articlesCount = source.readInt()
        val articles = ArrayList<ZendeskHelpItem.Article>(articlesCount)
        repeat(articlesCount) {
            articles.add(ZendeskHelpItem.Article.CREATOR.createFromParcel(source))
        }
        return ZendeskHelpItem.Section(sectionId, parentId, name, categoryDescription, articles)
    }
}
