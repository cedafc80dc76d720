/*
 * RxJava mapping function that turns a settings-button click into a SettingsButtonClickUiEvent
 * carrying the controller's screen name, its notes and the fixed action "btn_settings".
 */
package app.model2

import android.view.View
import io.reactivex.rxjava3.functions.Function
import settings.SettingsButtonClickUiEvent
import settings.UiEvent

internal class SettingsClickEventMapper(
    private val controller: SettingsViewController,
) : Function<View, UiEvent> {
    override fun apply(view: View): UiEvent {
        return with(controller) {
            SettingsButtonClickUiEvent(
                placement = screenName,
                action = "btn_settings",
                notes = notes,
            )
        }
    }
}
