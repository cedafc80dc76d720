/*
 * Opens the appearance settings screen when an appearance row click arrives, using the settings
 * screen's router and passing that screen's name as the launcher tag.
 */
package app.model2

import app.appearance.AppAppearanceNavigation
import app.safebrowsing3.AppAppearanceClickedEvent
import io.reactivex.rxjava3.functions.Consumer

internal class AppAppearanceConsumer(
    private val controller: SettingsScreenController,
) : Consumer<AppAppearanceClickedEvent> {

    override fun accept(t: AppAppearanceClickedEvent) {
        AppAppearanceNavigation.openAppAppearance(
            router = controller.router,
            launchedFromTag = controller.screenName
        )
    }
}
