/*
 * Builds the switch-row view holder that the settings adapter registers for SettingSwitchItem
 * rows.
 */
package app.model2

import android.view.LayoutInflater
import android.view.ViewGroup

internal class SafeBrowsingHolderFactory : (LayoutInflater, ViewGroup) -> ItemViewHolder<SettingSwitchItem> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SwitchItemViewHolder {

        return SwitchItemViewHolder(inflater, parent)
    }
}
