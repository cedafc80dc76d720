package app.screen

import com.bluelinelabs.conductor.Controller

/**
 * What [ScreenThemer] needs from a screen: the controller, its theme overlay (null keeps the
 * activity's theme), an explicit status bar colour and the tag that owns its bar changes.
 */
interface ThemedController : Loggable {
    val controller: Controller
    val theme: Int?
    val statusBarColorRes: Int?
    val themeTag: String
}
