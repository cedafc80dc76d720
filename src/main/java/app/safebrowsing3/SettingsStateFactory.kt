/*
 * Adapts the Settings constructor to the RxJava Function6 interface, with one argument per field.
 */
package app.safebrowsing3

import app.events.tracking.SettingsUiState
import app.features2.AuthStep
import app.prefs.AppAppearance
import io.reactivex.rxjava3.functions.Function6

object SettingsStateFactory :
    Function6<AuthStep, Map<String, SettingsUiState>, Boolean, Int, Boolean, AppAppearance, Settings> {
    /**
     * Arguments go to Settings by position, so their order must match its constructor. The two
     * Booleans, isSafeBrowsingFeatureActive and showSafeBrowsingPermissionScreen, could be swapped
     * without a compile error.
     */
    override fun apply(
        requiredBeforeManipulation: AuthStep,
        activeSettings: Map<String, SettingsUiState>,
        isSafeBrowsingFeatureActive: Boolean,
        ignoredThreatsCount: Int,
        showSafeBrowsingPermissionScreen: Boolean,
        appAppearance: AppAppearance,
    ) = Settings(
        requiredBeforeManipulation,
        activeSettings, isSafeBrowsingFeatureActive, ignoredThreatsCount,
        showSafeBrowsingPermissionScreen, appAppearance
    )
}
