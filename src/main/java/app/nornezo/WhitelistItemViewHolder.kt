/*
 * Binds a WhitelistItem to a row, setting its title and date. The remove button forwards clicks to
 * the item's onItemRemove callback.
 */
package app.nornezo

import adapter.ItemBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.setSmartClickListener
import app.ui.binding.NorneZoItemBinding

internal class WhitelistItemViewHolder(override val binding: NorneZoItemBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinder<NorneZoItemBinding, WhitelistItem> {

    constructor(inflater: LayoutInflater, container: ViewGroup) :
        this(NorneZoItemBinding.inflate(inflater, container, false))

    override fun NorneZoItemBinding.bindItem(item: WhitelistItem) {
        norneZoItemTitle.text = item.title
        norneZoItemDate.text = item.ignoreDate
        // The listener is reset on every bind, so a recycled row calls the callback of the item it
        // now shows.
        norneZoItemBtnRemove.setSmartClickListener {
            item.onItemRemove.invoke()
        }
    }
}
