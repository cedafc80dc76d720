/*
 * Serializable banner UI state that pairs the required auth step with the banner-active flag.
 */
package app.safebrowsing4

import app.features2.AuthStep
import resultstate.SerializableModel

data class SafeBrowsingBannerUiData(
    val requiredBeforeManipulation: AuthStep,
    val isSafeBrowsingBannerActive: Boolean
) : SerializableModel
