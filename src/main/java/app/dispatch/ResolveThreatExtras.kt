/*
 * Parcelable navigation arguments for the resolve screen: where it was opened from, the threat,
 * and whether that threat is already ignored.
 */
package app.dispatch

import android.os.Parcelable
import app.scan4.Threat
import kotlinx.parcelize.Parcelize
import navargs.NavigationArgs

@Parcelize
data class ResolveThreatExtras(
    override var sourcePlacement: String,
    override var sourceAction: String,
    val threat: Threat,
    val isIgnored: Boolean,
) : NavigationArgs(), Parcelable
