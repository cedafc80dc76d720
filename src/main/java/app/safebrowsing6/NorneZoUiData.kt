/*
 * Screen state holding the whitelist links and three flags, rebuilt by SafeBrowsingStateCombiner
 * whenever an input stream emits.
 */
package app.safebrowsing6

import app.notifications.TimedLink
import resultstate.SerializableModel

data class NorneZoUiData constructor(
    val whitelist: List<TimedLink>,
    val isSafeBrowsingEnabled: Boolean,
    val isSafeBrowsingFeatureActive: Boolean,
    val showSafeBrowsingPermissionScreen: Boolean
) : SerializableModel
