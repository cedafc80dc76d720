/*
 * Section row showing a day's title and its threat count as a plural string.
 */
package app.threats.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.ItemBinder
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IgnoredThreatsSectionBinding
import com.anchorfree.ultraav.R

class SectionViewHolder(override val binding: IgnoredThreatsSectionBinding) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder<IgnoredThreatsSectionBinding, SectionItem> {

    constructor(inflater: LayoutInflater, container: ViewGroup) : this(
        IgnoredThreatsSectionBinding.inflate(
            inflater,
            container,
            false
        )
    )

    /**
     * The count both picks the plural form and fills the format argument, so counts of 1 and 5 can
     * produce differently worded text.
     */
    override fun IgnoredThreatsSectionBinding.bindItem(item: SectionItem) = with(itemView.context.resources) {
        ignoredThreatsDate.text = item.sectionTime
        ignoredThreatsCount.text = getQuantityString(
            R.plurals.threats_count,
            item.threatsCount,
            item.threatsCount
        )
    }
}
