/*
 * Turns a tap on a settings action row into a click event on the item factory's event relay, where
 * the settings screen controller picks it up and routes it.
 */
package app.model2

import app.safebrowsing3.AppAppearanceClickedEvent
import app.safebrowsing3.IgnoredThreatsClickedEvent

internal class ItemActionListener(
    private val itemFactory: SettingsItemFactory,
    private val actionType: Int,
) : () -> Unit {

    override fun invoke() {
        // Code 0 sends an ignored-threats click and every other code sends an appearance click, so
        // 1 and any unlisted value both take the else branch.
        when (actionType) {
            0 -> itemFactory.eventRelay.accept(
                IgnoredThreatsClickedEvent(
                    placement = SettingsItemFactory.getPlacement(itemFactory),
                    action = "btn_ignored_list"
                )
            )
            else -> itemFactory.eventRelay.accept(
                AppAppearanceClickedEvent(
                    placement = SettingsItemFactory.getPlacement(itemFactory),
                    action = "btn_app_appearance"
                )
            )
        }
    }
}
