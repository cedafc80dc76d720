/*
 * Binds one ProfileMenuItem into a recycled row: the title, the row click, one of two CTA views
 * and an optional detail line. Because rows are reused, each bind sets the visibility of every
 * optional view explicitly, so no state from an earlier item stays behind.
 */
package app.profilemenu

import adapter.ItemBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProfileMenuItemBinding
import app.ui.setSmartClickListener

class ProfileItemViewHolder private constructor(
    override val binding: ProfileMenuItemBinding
) : RecyclerView.ViewHolder(binding.root),
    ItemBinder<ProfileMenuItemBinding, ProfileMenuItem> {

    constructor(
        inflater: LayoutInflater,
        container: ViewGroup
    ) : this(ProfileMenuItemBinding.inflate(inflater, container, false))

    override fun ProfileMenuItemBinding.bindItem(item: ProfileMenuItem) {
        root.setSmartClickListener(item.onClick)
        itemProfileMenuTitle.setText(item.itemTitle)

        // Only one of the two CTA views is used; the other one stays hidden.
        val visibleCTA = if (item.isCtaButton) {
            // Button-style item: the label CTA is hidden and the button CTA is the one configured.
            itemProfileMenuLabelCta.isVisible = false
            itemProfileMenuCta
        } else {
            itemProfileMenuCta.isVisible = false
            itemProfileMenuLabelCta
        }

        // The listener and text are set even when itemCta is null. For example, isCtaButton=true
        // with itemCta=null leaves both CTA views hidden.
        visibleCTA.setSmartClickListener(item.onCtaClick)
        visibleCTA.setText(item.itemCta)
        visibleCTA.isVisible = item.itemCta != null

        itemProfileMenuDetails.setText(item.itemDetail)
        // Null itemDetail hides the detail line and leaves it empty.
        itemProfileMenuDetails.isVisible = item.itemDetail != null
    }
}
