/*
 * Exposes a controller's screenName through a static accessor that Java callers can use.
 */
package app.nornezo

internal object NorneZoScreens {
    @JvmStatic
    internal fun screenName(viewController: NorneZoController): String = viewController.screenName
}
