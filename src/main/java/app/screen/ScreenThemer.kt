/*
 * Themes a controller's screen. onContextAvailable sets screenContext, cloned into the
 * controller's theme when one is set. applyTheme reads the bar colors and light-bar flags from
 * that context and pushes them to the BaseActivity under the controller's themeTag, and resetTheme
 * removes them by the same tag. createInflater returns an inflater bound to the themed context. In
 * the themed case, onContextAvailable must run before applyTheme or createInflater, because
 * reading the lateinit screenContext earlier throws UninitializedPropertyAccessException.
 */
package app.screen

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import app.logging.Logger
import app.ui.cloneInTheme
import app.ui.getBooleanFromTheme
import app.ui.getColorCompat
import app.ui.systemUiVisibility
import app.ui.getThemeColorOrThrow
import com.anchorfree.ultraav.R
import app.activity.BaseActivity

/**
 * Applies the controller's bar colors and light-bar state through its BaseActivity, and forwards
 * every logging call to the controller.
 */
internal class ScreenThemer(
    private val controller: ThemedController
) : Logger {
    /**
     * Assigned only by onContextAvailable, to either the theme-cloned context or the context it
     * was given.
     */
    lateinit var screenContext: Context

    /**
     * Unchecked cast, read only after isThemed has confirmed the activity is a BaseActivity.
     */
    private val baseActivity: BaseActivity
        get() = controller.controller.activity as BaseActivity

    // the controller is attached to a BaseActivity and has a theme of its own
    private fun isThemed(): Boolean =
        controller.controller.activity is BaseActivity && controller.theme != null

    override fun wtf(message: String) = controller.wtf(message)
    override fun d(message: String) = controller.d(message)
    override fun v(message: String) = controller.v(message)
    override fun i(message: String) = controller.i(message)
    override fun w(message: String) = controller.w(message)
    override fun uprootAll() = controller.uprootAll()

    /**
     * With no controller theme, the given context is stored unchanged.
     */
    fun onContextAvailable(context: Context) {
        val cloned = controller.theme
            ?.let { context.cloneInTheme(it.toInt()) }

        screenContext = cloned ?: context
    }

    /**
     * The status bar uses the controller's statusBarColorRes, resolved through the activity's
     * resources, when it is set, and falls back to the theme's statusBarColor attribute. Every
     * setter receives themeTag so resetTheme can undo it.
     */
    fun applyTheme() {
        if (!isThemed()) {
            return
        } else {
            d("applying theme for the controller")
        }

        (controller.statusBarColorRes
            ?.let { colorRes ->
                baseActivity.resources.getColorCompat(colorRes)
            } ?: screenContext.getThemeColorOrThrow(android.R.attr.statusBarColor))
            .also { color ->
                baseActivity.setStatusBarColor(color, controller.themeTag)
            }

        // Unlike the status bar, the navigation bar color always comes from the theme attribute,
        // with no controller override.
        screenContext.getThemeColorOrThrow(android.R.attr.navigationBarColor)
            .also { color ->
                baseActivity.setNavigationBarColor(color, controller.themeTag)
            }

        // Mutates the activity's current visibility object, then hands it back tagged in
        // setSystemUiVisibility.
        baseActivity.systemUiVisibility.also { visibility ->
            val sdkVersion = android.os.Build.VERSION.SDK_INT

            screenContext.getBooleanFromTheme(android.R.attr.windowLightStatusBar)
                .also { isLight ->
                    visibility.statusBarLight = isLight

                    // Below Android 11 (R), the legacy flag bit is also updated: it is ORed in
                    // when light and cleared with and inv() otherwise, leaving other bits
                    // untouched. From R on, only statusBarLight changes.
                    if (sdkVersion < Build.VERSION_CODES.R) {
                        visibility.flags =
                            if (isLight)
                                visibility.flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            else
                                visibility.flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                }

            // Reads the app's own compat attribute rather than a platform one.
            screenContext.getBooleanFromTheme(R.attr.windowLightNavigationBarCompat)
                .also { isLight ->
                    visibility.navigationBarLight = isLight

                    if (sdkVersion < Build.VERSION_CODES.R) {
                        visibility.flags =
                            if (isLight)
                                visibility.flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                            else
                                visibility.flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                    }
                }

            baseActivity.setSystemUiVisibility(visibility, controller.themeTag)
        }
    }

    /**
     * Mirrors applyTheme's guard, so it does nothing for an unthemed controller and clears all
     * three overrides by themeTag otherwise.
     */
    fun resetTheme() {
        if (isThemed()) {
            baseActivity.run {
                resetNavigationBarColor(controller.themeTag)
                resetStatusBarColor(controller.themeTag)
                resetSystemUiVisibility(controller.themeTag)
            }
        }
    }

    /**
     * cloneInContext makes inflated views pick up screenContext's theme. In the themed case it
     * needs onContextAvailable to have run first.
     */
    fun createInflater(inflater: LayoutInflater): LayoutInflater =
        if (isThemed()) {
            inflater.cloneInContext(screenContext)
        } else {
            inflater
        }
}
