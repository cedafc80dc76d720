/*
 * Answers a SettingToggledEvent with the same authorizeAndRun call as the row-click consumer. The
 * event's state and paywall flag are not read, so the toggled value is not applied here.
 */
package app.model2

import app.antivirus.dashboard.authorizeAndRun
import app.safebrowsing3.SettingToggledEvent
import io.reactivex.rxjava3.functions.Consumer

internal class ToggleEventConsumer(
    private val controller: SettingsScreenController,
) : Consumer<SettingToggledEvent> {

    override fun accept(action: SettingToggledEvent) {
       controller.authDirector.authorizeAndRun(
            controller.data.requiredBeforeManipulation,
            controller.screenName,
           AuthorizedNoAction
        )
    }
}
