/*
 * Binds a tappable settings row that runs the item's action when clicked. Icon and badges are
 * shown or hidden from the item's fields, and the detail text always comes from the item's
 * description.
 */
package app.model2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SettingsItemBinding
import app.ui.setSmartClickListener

internal class ActionItemViewHolder(
    inflater: LayoutInflater,
    container: ViewGroup,
) : SettingViewHolder<SettingsItemBinding, SettingActionItem>(SettingsItemBinding.inflate(inflater, container, false)) {
    override fun SettingsItemBinding.bindItem(item: SettingActionItem) {
        root.setSmartClickListener { item.action() }

        ivIcon.visibility = if (item.iconRes != null) View.VISIBLE else View.GONE
        item.iconRes?.let { ivIcon.setImageResource(it) }

        tvTitle.text = context.getText(item.titleRes)
        tvDetail.text = item.getDescription(context.resources)

        // The layout also carries a switch used by switch rows, so action rows always hide it.
        switchSetting.visibility = View.GONE

        settingsSwitchNewBadge.visibility = if (item.isNew) View.VISIBLE else View.GONE
        settingsItemBadge.visibility = if (item.isBadgeShown) View.VISIBLE else View.GONE
    }
}
