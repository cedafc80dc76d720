/*
 * Parcelable navigation arguments carrying the layout resource id a debug screen inflates.
 */
package app.debug

import kotlinx.parcelize.Parcelize
import navargs.NavigationArgs

@Parcelize
data class DebugExtras(
    override var sourcePlacement: String,
    override var sourceAction: String,
    val layoutId: Int,
) : NavigationArgs()
