/*
 * Stores the chosen night mode in user preferences and applies it through AppCompatDelegate. A
 * write goes to both places, but themeMode reads from AppCompatDelegate while the stream follows
 * the stored value. init must run at startup to reapply the stored mode.
 */
package app.appearance

import androidx.appcompat.app.AppCompatDelegate
import app.prefs.AppAppearance
import app.prefs.AppearanceProvider
import app.prefs.UserPreferences
import com.anchorfree.ultraav.R
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class AppAppearanceDelegate @Inject constructor(private val storage: UserPreferences) :
    AppearanceProvider {

    /**
     * Defaults to -1, AppCompat's follow-system mode, until the user picks one.
     */
    private var nightModePrefs by storage.int_(KEY_CURRENT_THEME_MODE, -1)

    fun getTheme(showDefaultTheme: Boolean) = if (showDefaultTheme) {
        R.style.UltraTheme_Screen
    } else {
        R.style.UltraTheme_Screen_TransparentStatusBar
    }

    var themeMode: AppAppearance
        get() {
            return AppAppearance.Companion.byId(AppCompatDelegate.getDefaultNightMode())
        }
        set(mode) {
            nightModePrefs = mode.id
            AppCompatDelegate.setDefaultNightMode(mode.id)
        }

    override fun getAppAppearance(): AppAppearance = themeMode

    override fun getAppAppearanceStream(): Observable<AppAppearance> =
        storage.observeInt(KEY_CURRENT_THEME_MODE, -1)
            .map { AppAppearance.Companion.byId(it) }

    /**
     * Pushes the persisted value back into AppCompatDelegate, which does not keep the default
     * night mode across process restarts.
     */
    override fun init() {
        AppCompatDelegate.setDefaultNightMode(nightModePrefs)
    }

    companion object {
        const val KEY_CURRENT_THEME_MODE =
            "com.anchorfree.ultraav.ui.settings.appearance.AppAppearanceDelegate.KEY_CURRENT_THEME_MODE"
    }
}
