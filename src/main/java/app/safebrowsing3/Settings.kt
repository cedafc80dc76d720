/*
 * Immutable snapshot of the settings screen: auth step, per-setting UI states, feature flags,
 * ignored-threat count and appearance. As a data class it compares by value.
 */
package app.safebrowsing3

import app.events.tracking.SettingsUiState
import app.features2.AuthStep
import app.prefs.AppAppearance
import resultstate.SerializableModel

data class Settings(
    val requiredBeforeManipulation: AuthStep,
    val activeSettings: Map<String, SettingsUiState>,
    val isSafeBrowsingFeatureActive: Boolean,
    val ignoredThreatsCount: Int,
    val showSafeBrowsingPermissionScreen: Boolean,
    val appAppearance: AppAppearance,
) : SerializableModel
