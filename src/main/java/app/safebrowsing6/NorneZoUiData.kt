package app.safebrowsing6

import app.notifications.WhitelistEntry
import resultstate.SerializableModel

/**
 * Field order matches the positional construction in SafeBrowsingStateCombiner.
 */
data class NorneZoUiData constructor(
    val whitelist: List<WhitelistEntry>,
    val isSafeBrowsingEnabled: Boolean,
    val isSafeBrowsingFeatureActive: Boolean,
    val showSafeBrowsingPermissionScreen: Boolean
) : SerializableModel
