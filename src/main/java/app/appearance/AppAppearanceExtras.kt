/*
 * Navigation arguments for the appearance screen, parcelized so they fit in the controller's
 * Bundle.
 */
package app.appearance

import kotlinx.parcelize.Parcelize
import navargs.NavigationArgs

@Parcelize
data class AppAppearanceExtras(
    override var sourcePlacement: String,
    override var sourceAction: String = "auto",
    val isRestarted: Boolean = false
) : NavigationArgs()
