/*
 * carries the feature keys shown when the settings screen opens.
 */
package app.safebrowsing3

data class SettingsScreenViewed(
    val featuresViewed: Set<String>
) : TrackableEvent()
