/*
 * Builds the action-row view holder that the settings adapter registers for SettingActionItem
 * rows.
 */
package app.model2

import android.view.LayoutInflater
import android.view.ViewGroup

internal class SimpleItemHolderFactory : (LayoutInflater, ViewGroup) -> ItemViewHolder<SettingActionItem> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ActionItemViewHolder {

        return ActionItemViewHolder(inflater, parent)
    }
}
