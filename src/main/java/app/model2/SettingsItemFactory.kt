/*
 * Builds the settings list rows from a SettingsState and supplies the map that pairs each row
 * class with its view-holder factory. The rows carry listener objects that hold this factory, so
 * clicks and toggles go out through its eventRelay, which the screen controller subscribes to. The
 * placement passed in at construction is read back through getPlacement and stamped on the events
 * those listeners emit.
 */
package app.model2

import android.content.res.Resources
import adapter.AdapterItem
import adapter.ItemFactory
import androidx.annotation.StringRes
import app.prefs.AppAppearance
import app.safebrowsing3.SettingsState
import com.anchorfree.ultraav.R

/**
 * A SettingSwitchItem gets a switch holder and a SettingActionItem gets an action holder, so any
 * new row class also needs an entry in this map.
 */
class SettingsItemFactory(
    private val placement: String,
    private val resources: Resources,
) : ItemFactory(
    hashMapOf(
        SettingSwitchItem::class to SafeBrowsingHolderFactory(),
        SettingActionItem::class to SimpleItemHolderFactory()
    )
) {

    /**
     * Returns two or three rows in a fixed order. The safe-browsing switch appears only when
     * activeSettings has a "btn_safebrowsing" entry, because listOfNotNull drops the null
     * otherwise. The ignored-threats and appearance rows always follow. The switch is checked only
     * when its state equals true. Action codes 0 and 1 select the branches in ItemActionListener.
     */
    fun createSettingItems(
        settings: SettingsState,
    ): List<AdapterItem> {
        return listOfNotNull(
            settings.activeSettings["btn_safebrowsing"]
                ?.let { uiState ->
                    SettingSwitchItem(
                        titleRes = R.string.settings_item_safe_browsing_title,
                        descriptionRes = R.string.settings_item_safe_browsing_description,
                        iconRes = R.drawable.ic_safe_browsing,
                        isItemChecked = uiState.state == true,
                        isNew = uiState.isNew,
                        featureId = uiState.name,
                        isFeatureAvailable = settings.isSafeBrowsingFeatureActive,
                        onToggle = SafeBrowsingToggleListener(settings, this, uiState),
                        onItemClick = SafeBrowsingItemClickListener(settings, this)
                    )
                },
            SettingActionItem(
                titleRes = R.string.settings_item_ignored_threats_title,
                iconRes = R.drawable.ic_ignored_threats,
                description = settings.ignoredThreatsCount.ignoredThreatsToString(),
                action = ItemActionListener(this, 0),
                isBadgeShown = settings.ignoredThreatsCount > 0
            ),
            SettingActionItem(
                titleRes = R.string.settings_app_appearance_title,
                iconRes = R.drawable.ic_settings_app_appearance,
                descriptionRes = settings.appAppearance.toText(),
                action = ItemActionListener(this, 1),
                isBadgeShown = false
            ),
        )
    }

    /**
     * A count of zero gives the fixed nothing-ignored text. Any other count picks the plural form
     * by count and also passes it as the format argument, so 3 selects the form for 3 and fills in
     * 3.
     */
    private fun Int.ignoredThreatsToString(): String {
        return if (this == 0) {
            resources.getString(R.string.settings_item_ignored_threats_description_nothing_ignored)
        } else {
            resources.getQuantityString(
                R.plurals.settings_item_ignored_description_threats_count,
                this,
                this
            )
        }
    }

    /**
     * The when has no else branch, so adding an AppAppearance value stops this from compiling
     * until it is mapped to a label.
     */
    @StringRes
    private fun AppAppearance.toText(): Int = when (this) {
        AppAppearance.LIGHT -> R.string.settings_app_appearance_mode_light
        AppAppearance.DARK -> R.string.settings_app_appearance_mode_dark
        AppAppearance.AUTO -> R.string.settings_app_appearance_mode_auto
    }

    companion object {

        /**
         * Gives the listener classes outside this class read access to the private placement.
         */
        fun getPlacement(s: SettingsItemFactory) = s.placement
    }
}
