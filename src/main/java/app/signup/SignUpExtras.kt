/*
 * Parcelable navigation arguments for the sign-up screen, holding the source placement and action
 * plus two launch settings.
 */
package app.signup

import kotlinx.parcelize.Parcelize
import navargs.NavigationArgs

@Parcelize
data class SignUpExtras(
    override var sourcePlacement: String,
    override var sourceAction: String,
    val isFocusedOnLaunch: Boolean,
    val targetScreenTag: String
) : NavigationArgs()
