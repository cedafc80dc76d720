package app.features

import app.features2.ShowMode
import com.anchorfree.architecture.repositories.VpnSessionData
import io.reactivex.rxjava3.core.Observable

/**
 * What the app remembers about itself across launches: which screens and offers were shown,
 * ads settings, the advertising id. Implemented over the preferences by
 * app.freeaccess.CommonPreferencesAppInfo.
 */
interface AppInfoRepository {
    fun getFirstStepTrialShownTime(): Observable<Long>

    fun getSecondStepTrialShownTime(): Observable<Long>

    fun getThirdStepTrialShownTime(): Observable<Long>

    fun getGoogleAdId(): String

    fun setGoogleAdId(googleAdId: String)

    fun observeAdsSettingsMode(): Observable<ShowMode>

    fun observeAdsSettingsShownAttemptNumber(): Observable<Int>

    fun observeAdsSettingsShownTime(): Observable<Long>

    fun setAdsSettingsMode(mode: ShowMode)

    fun observeAuthorizationShown(): Observable<Boolean>

    fun setAuthorizationShown(shown: Boolean)

    fun observeAutoProtectConnection(state: Int): Observable<Int>

    fun observeBundleTooltipShown(): Observable<Boolean>

    fun observeFeedbackDialogShown(): Observable<Boolean>

    fun observeFirstOptinShown(): Observable<Boolean>

    fun observeNewFreeAccessVirtualLocationsShown(): Observable<Boolean>

    fun observeOnConnectOptinReminderShown(): Observable<Boolean>

    fun observeOnboardingShown(): Observable<Boolean>

    fun observePostAdShowTime(): Observable<Long>

    fun observePromoTvShown(): Observable<Boolean>

    fun observeReferralWelcomeShown(): Observable<Boolean>

    fun observeSecondOptinShown(): Observable<Boolean>

    fun observeShownReminderOptin(): Observable<Long>

    fun observeSplitTunnellingShowSystemApps(): Observable<Boolean>

    fun observeWinbackShown(): Observable<Boolean>

    /** Writes the opt-in flags and the reminder time together; a null flag is left as stored. */
    fun setOptinValuesInTransaction(shouldDisplayConnectOptin: Boolean, firstOptinShown: Boolean?, reminderShowTime: Long)

    fun setSurveyReportedForVpnSession(sessionData: VpnSessionData)

    fun surveyReportedForVpnSessionIdStream(): Observable<String>
}
