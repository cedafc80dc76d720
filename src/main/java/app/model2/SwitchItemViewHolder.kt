/*
 * Binds a settings row that shows a switch and reports toggles and row taps to the item's
 * callbacks.
 */
package app.model2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SettingsItemBinding

internal class SwitchItemViewHolder(
    inflater: LayoutInflater,
    container: ViewGroup,
) : SettingViewHolder<SettingsItemBinding, SettingSwitchItem>(SettingsItemBinding.inflate(inflater, container, false)) {

    override fun SettingsItemBinding.bindItem(item: SettingSwitchItem) {
        ivIcon.visibility = if (item.iconRes != null) View.VISIBLE else View.GONE
        item.iconRes?.let { ivIcon.setImageResource(it) }

        tvTitle.text = context.getText(item.titleRes)
        tvDetail.apply {
            // Without a description resource the detail view is hidden and its text is cleared to
            // null.
            visibility = if (item.descriptionRes != null) View.VISIBLE else View.GONE
            text = item.descriptionRes?.let { resId ->
                context.getText(resId)
            }
        }

        switchSetting.apply {
            visibility = View.VISIBLE
            isChecked = item.isItemChecked
            // A switch flips its own checked state before its click listener runs, so onToggle
            // receives the new state.
            setOnClickListener { item.onToggle(isChecked) }
        }
        // Row taps call onItemClick, while taps on the switch itself go to the listener above.
        menuItemContainer.setOnClickListener { item.onItemClick() }

        settingsSwitchNewBadge.visibility = if (item.isNew) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
