/*
 * Shows a screen where the user picks the app's night mode from three choices, each reachable
 * through a checkable toggle or its label. A click writes the choice through AppAppearanceDelegate
 * and then refreshes every toggle's checked state from the delegate, so the toggles mirror what
 * the delegate reports. The isRestarted extra marks an instance shown again after a mode change:
 * it drops the screen name and makes trackBack log the chosen mode.
 */
package app.appearance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import app.avui.getAvActivity
import app.events.buildUiClickEventWithDefaults
import app.prefs.AppAppearance
import app.ui.binding.AppAppearanceBinding
import app.ui.enableBackButton
import app.ui.setSmartClickListener
import com.anchorfree.ultraav.R
import javax.inject.Inject
import ui.fragment.BindingFragment

class AppAppearanceController(bundle: Bundle) :
    BindingFragment<AppAppearanceBinding>(bundle) {

    constructor(extras: AppAppearanceExtras) : this(extras.toBundle(null))

    @Inject
    internal lateinit var appAppearanceDelegate: AppAppearanceDelegate

    /**
     * Null when restarted, so a re-shown instance does not report the screen name again.
     */
    override val screenName: String? =
        "scn_app_appearance".takeIf { !getExtras<AppAppearanceExtras>().isRestarted }

    override val theme: Int
        get() = R.style.UltraTheme_Screen

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): AppAppearanceBinding {
        return AppAppearanceBinding.inflate(inflater, container, false)
    }

    override fun trackBack() {
        if (getExtras<AppAppearanceExtras>().isRestarted) {
            ucr.trackEvent(
                buildUiClickEventWithDefaults(
                    placement = "scn_app_appearance",
                    action = "btn_app_appearance",
                    notes = appAppearanceDelegate.themeMode.analyticKey
                )
            )
        }
    }

    override fun backEnabled(): Boolean {
        return true
    }

    override fun AppAppearanceBinding.afterViewCreated() {
        with(appAppearanceToolbar) {
            enableBackButton(this)
        }
        with(binding) {
            // Labels map to the same value as their toggle, so tapping either one selects the
            // mode; views that are not Checkable are skipped in updateCheckedStates.
            val buttonToAppearance: Map<View, AppAppearance> = mapOf(
                toggleAutoSelected to AppAppearance.AUTO, labelAuto to AppAppearance.AUTO,
                toggleDarkSelected to AppAppearance.DARK, labelDark to AppAppearance.DARK,
                toggleLightSelected to AppAppearance.LIGHT, labelLight to AppAppearance.LIGHT
            )

            updateCheckedStates(buttonToAppearance)
            val onClick: (View) -> Unit = { clickedView ->
                val appearanceFromButton = buttonToAppearance.getValue(clickedView)
                with(getAvActivity(this@AppAppearanceController)) {
                    // Set before themeMode changes, because setDefaultNightMode may recreate the
                    // activity, and the recreated one then carries the appearance deep-link
                    // intent.
                    intent = avDeepLinkProvider.appAppearanceIntent("AvActivity")
                }
                appAppearanceDelegate.themeMode = appearanceFromButton
                updateCheckedStates(buttonToAppearance)
            }
            // Every listener is attached to a key of the map, so getValue in onClick always finds
            // the clicked view.
            buttonToAppearance.forEach { (button, _) ->
                button.setSmartClickListener { onClick(button) }
            }
        }
    }

    fun updateCheckedStates(
        buttonToAppearance: Map<View, AppAppearance>
    ) {
        val currentAppearance = appAppearanceDelegate.themeMode
        buttonToAppearance.forEach { (button, appearance) ->
            (button as? Checkable)?.isChecked = (appearance == currentAppearance)
        }
    }
}
