/*
 * Implements AppInfoRepository on top of a preference store, exposing one-shot flags, timestamps
 * and counters as delegated properties, Rx Observables and setters, all keyed by the companion
 * constants. Construction has side effects: it detects a first launch from a zero first-launch
 * time, records that time, marks two "shown" flags, and increments the launch counter, so each new
 * instance counts as one launch. Reads and writes go either through UserPreferences extension
 * delegates or through the same object cast to SharedPrefsStorage, so both views hit the same
 * keys.
 */
package app.freeaccess

import android.content.Context
import app.features.AppInfoRepository
import app.features2.ShowMode
import app.prefs.UserPreferences
import app.prefs.getBoolean
import app.prefs.getInt
import app.prefs.getLong
import app.prefs.int
import app.prefs.long
import app.prefs.observeBoolean
import app.prefs.observeLong
import app.prefs2.SharedPrefsStorage
import app.ui.filterNotNullValues
import com.anchorfree.architecture.repositories.VpnSessionData
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class CommonPreferencesAppInfo(private val storage: UserPreferences, context: Context) : AppInfoRepository {
    private var clickCount by storage.getInt(KEY_CLICK_COUNT)
    /**
     * Defaults to true when nothing is stored, but init overwrites it on every construction, so
     * after construction it reflects this launch; AppStartEventFactory reads it for the start
     * event.
     */
    var firstLaunch by storage.getBoolean(KEY_FIRST_LAUNCH, defaultValue = true)
        private set
    private val isNewVlPromoShown by storage.getBoolean(KEY_NEW_VL_PROMO_SHOWN)
    /**
     * Zero means no launch has been recorded yet; init relies on that to choose the first-launch
     * branch.
     */
    var firstLaunchTime by storage.getLong(KEY_FIRST_LAUNCH_TIME)
        private set

    /**
     * The storage passed in must be a SharedPrefsStorage, or construction fails here with
     * ClassCastException before any other property below is set up.
     */
    private val prefs = storage as SharedPrefsStorage
    private var firstTimeConnectCache by prefs.long(KEY_FIRST_CONNECT_TIME, 0L)
    private var adSettingsShownTime by storage.getLong(KEY_AD_SETTINGS_SHOWN_TIME)
    private var adSettingsShownAttempt by storage.getInt(KEY_AD_SETTINGS_SHOWN_ATTEMPT)
    private var adSettingsMode by storage.getInt(KEY_AD_SETTINGS_MODE)
    /**
     * Starts at 0 when absent and is incremented once per construction in init.
     */
    private var appLaunchCount by prefs.int(KEY_PROMO_TV_APP_LAUNCH_NUMBER, 0)
    private var postAdShowTime by prefs.long(KEY_POST_AD_SHOW_TIME, 0L)
    /**
     * -1 means the step was never shown; the matching observe methods use the same -1 default, so
     * the delegates and the streams agree on an unset key.
     */
    private var firstTrialStepShown by prefs.long(KEY_FIRST_STEP_TRIAL_SHOWN, -1)
    private var secondTrialStepShown by prefs.long(KEY_SECOND_STEP_TRIAL_SHOWN, -1)
    private var thirdTrialStepShown by prefs.long(KEY_THIRD_STEP_TRIAL_SHOWN, -1)

    init {
        // This reassigns a companion-level key, so it changes the key for every instance in the
        // process. It runs before the first-launch writes and before any observer subscribes, so
        // they all use the swapped key.
        if (context.packageName.contains("vpn360")) {
            KEY_NEW_FREE_ACCESS_LOCATIONS_SHOWN = KEY_NEW_FREE_ACCESS_LOCATIONS_SHOWN_VPN360
        }

        // Example: a fresh install reads 0, sets firstLaunch true and stores the current millis;
        // the next construction reads that nonzero value and sets firstLaunch false.
        val oldFirstLaunch: Long = firstLaunchTime

        if (oldFirstLaunch == 0L) {
            firstLaunch = true
            firstLaunchTime = System.currentTimeMillis()

            // First launch: mark what's new and the new free locations as already shown
            prefs.setValue(KEY_WHAT_IS_NEW_SHOWN, true)
            prefs.setValue(KEY_NEW_FREE_ACCESS_LOCATIONS_SHOWN, true)
            Timber.d("set settings tooltip shown because it is a first launch")
        } else {
            this.firstLaunch = false
        }

        // Example: a stored count of 4 becomes 5; the delegate persists the new value immediately.
        ++appLaunchCount
    }

    /**
     * Properties declared after init are initialized after it runs, so init may only use delegates
     * declared above it.
     */
    private val isWhatIsNewShown by storage.getBoolean(KEY_WHAT_IS_NEW_SHOWN)
    private val runInfiniteAnimation by storage.getBoolean(KEY_RUN_INFINITE_ANIMATION, true)
    private var bypassDomainDialogShown by storage.getBoolean(KEY_BYPASS_DIALOG_SHOWN)
    private var isInstalledAppsDisclosureGranted by storage.getBoolean(KEY_INSTALLED_APPS_DISCLOSURE, false)
    private var appPreviousVersion by prefs.int(KEY_APP_PREVIOUS_VERSION, 0)

    override fun setAuthorizationShown(shown: Boolean) {
        prefs.setValue(KEY_IS_AUTHORIZATION_SHOWN, shown)
    }

    fun setOnboardingShown() {
        prefs.setValue(KEY_ONBOARDING_SHOWN, true)
    }

    override fun getFirstStepTrialShownTime(): Observable<Long> =
        prefs.observeLong(KEY_FIRST_STEP_TRIAL_SHOWN, -1)

    /**
     * Returns an empty string until setGoogleAdId has stored a value.
     */
    override fun getGoogleAdId(): String = prefs.getValue(KEY_GOOGLE_AD_ID, "")

    override fun getSecondStepTrialShownTime(): Observable<Long> =
        prefs.observeLong(KEY_SECOND_STEP_TRIAL_SHOWN, -1)

    override fun getThirdStepTrialShownTime(): Observable<Long> =
        prefs.observeLong(KEY_THIRD_STEP_TRIAL_SHOWN, -1)

    /**
     * The mode is persisted as its ordinal and mapped back by index, so reordering or removing
     * ShowMode constants changes what stored values mean; with nothing stored, DEFAULT is emitted.
     */
    override fun observeAdsSettingsMode(): Observable<ShowMode> =
        prefs.observeInt(KEY_AD_SETTINGS_MODE, ShowMode.DEFAULT.ordinal).map { ShowMode.values()[it] }

    override fun observeAdsSettingsShownAttemptNumber(): Observable<Int> =
        prefs.observeInt(KEY_AD_SETTINGS_SHOWN_ATTEMPT, 0)

    override fun observeAdsSettingsShownTime(): Observable<Long> =
        storage.observeLong(KEY_AD_SETTINGS_SHOWN_TIME)

    override fun observeAuthorizationShown(): Observable<Boolean> =
        storage.observeBoolean(KEY_IS_AUTHORIZATION_SHOWN)

    /**
     * The caller's state doubles as the default emitted when the key has never been written.
     */
    override fun observeAutoProtectConnection(state: Int): Observable<Int> =
        prefs.observeInt(KEY_AUTO_PROTECT_CONNECTION_NUMBER, state)

    override fun observeBundleTooltipShown(): Observable<Boolean> =
        storage.observeBoolean(KEY_IS_SETTINGS_TOOLTIP_SHOWN)

    override fun observeFeedbackDialogShown(): Observable<Boolean> =
        storage.observeBoolean(KEY_FEEDBACK_SHOWN)

    override fun observeFirstOptinShown(): Observable<Boolean> =
        storage.observeBoolean(KEY_FIRST_OPTIN_SHOWN)

    override fun observeNewFreeAccessVirtualLocationsShown(): Observable<Boolean> =
        storage.observeBoolean(KEY_NEW_FREE_ACCESS_LOCATIONS_SHOWN)

    override fun observeOnConnectOptinReminderShown(): Observable<Boolean> =
        storage.observeBoolean(KEY_ON_CONNECT_REMINDER_OPTIN_SHOWN)

    override fun observeOnboardingShown(): Observable<Boolean> =
        storage.observeBoolean(KEY_ONBOARDING_SHOWN)

    override fun observePostAdShowTime(): Observable<Long> =
        storage.observeLong(KEY_POST_AD_SHOW_TIME)

    override fun observePromoTvShown(): Observable<Boolean> =
        storage.observeBoolean(KEY_PROMO_TV_SHOWN)

    override fun observeReferralWelcomeShown(): Observable<Boolean> =
        storage.observeBoolean(KEY_REFERRAL_WELCOME_SHOWN)

    override fun observeSecondOptinShown(): Observable<Boolean> =
        storage.observeBoolean(KEY_SECOND_OPTIN_SHOWN)

    override fun observeShownReminderOptin(): Observable<Long> =
        storage.observeLong(KEY_OPTIN_REMINDER_SHOWN)

    override fun observeSplitTunnellingShowSystemApps(): Observable<Boolean> =
        storage.observeBoolean(KEY_SPLIT_TUNNELLING_SHOW_SYSTEM_APPS)

    /**
     * Reads through prefs with an explicit false default, unlike the neighbouring observers that
     * go through storage.
     */
    override fun observeWinbackShown(): Observable<Boolean> =
        prefs.observeBoolean(KEY_WINBACK_SHOWN, false)

    override fun setAdsSettingsMode(
        mode: ShowMode
    ) {
        // Stores the ordinal so observeAdsSettingsMode can rebuild the enum by index.
        adSettingsMode = mode.ordinal
    }

    override fun setGoogleAdId(
        googleAdId: String
    ) {
        prefs.setValue(KEY_GOOGLE_AD_ID, googleAdId)
    }

    /**
     * Nulls are dropped before writing, so a null firstOptinShown leaves that key untouched.
     * Example: (true, null, 1000) writes only the on-connect flag and the reminder time.
     */
    override fun setOptinValuesInTransaction(
        shouldDisplayConnectOptin: Boolean,
        firstOptinShown: Boolean?,
        reminderShowTime: Long
    ) {
        prefs.setValues(
            mapOf(
                KEY_FIRST_OPTIN_SHOWN to firstOptinShown,
                KEY_ON_CONNECT_REMINDER_OPTIN_SHOWN to shouldDisplayConnectOptin,
                KEY_OPTIN_REMINDER_SHOWN to reminderShowTime
            ).filterNotNullValues()
        )
    }

    override fun setSurveyReportedForVpnSession(sessionData: VpnSessionData) {
        // Only the latest session id is kept; each call overwrites the previous one.
        prefs.setValue(KEY_SURVEY_REPORTED_SESSION, sessionData.sessionId)
    }

    /**
     * The empty default stands for no stored session, and filtering it out means subscribers get
     * nothing until a session id has been saved.
     */
    override fun surveyReportedForVpnSessionIdStream(): Observable<String> =
        prefs.observeString(KEY_SURVEY_REPORTED_SESSION, "").filter { it.isNotEmpty() }

    /**
     * Preference keys shared by this class's delegates, observers and setters; a key changed here
     * no longer finds values already stored under the old string.
     */
    companion object {
        const val KEY_IS_SETTINGS_FEATURE_SHOWN =
            "com.anchorfree.prefs.CommonPreferences.isSettingsFeatureShown"

        const val KEY_NEW_FREE_ACCESS_LOCATIONS_SHOWN_VPN360 =
            "com.anchorfree.prefs.KEY_NEW_FREE_ACCESS_LOCATIONS_SHOWN_VPN360"

        /**
         * A var rather than a const, because init may swap it for the alternative key above
         * depending on the package name.
         */
        private var KEY_NEW_FREE_ACCESS_LOCATIONS_SHOWN = "com.anchorfree.prefs.KEY_NEW_FREE_ACCESS_LOCATIONS_SHOWN"

        const val KEY_ONBOARDING_SHOWN = "com.anchorfree.prefs.CommonPreferences.onboarding"
        const val KEY_IS_AUTHORIZATION_SHOWN =
            "com.anchorfree.prefs.CommonPreferences.isAuthorizationShown"
        const val KEY_IS_SETTINGS_TOOLTIP_SHOWN =
            "com.anchorfree.prefs.CommonPreferences.isSettingsTooltipShown"
        const val KEY_FIRST_OPTIN_SHOWN = "com.anchorfree.prefs.CommonPreferences.first_optin"
        const val KEY_OPTIN_REMINDER_SHOWN = "com.anchorfree.prefs.CommonPreferences.optinReminder"
        const val KEY_SECOND_OPTIN_SHOWN = "com.anchorfree.prefs.CommonPreferences.second_optin"
        const val KEY_WHAT_IS_NEW_SHOWN = "com.anchorfree.prefs.CommonPreferences.what_is_new_shown"
        const val KEY_AD_SETTINGS_SHOWN_TIME =
            "com.anchorfree.prefs.CommonPreferences.ad_settings_shown_time"
        const val KEY_AD_SETTINGS_SHOWN_ATTEMPT =
            "com.anchorfree.prefs.CommonPreferences.ad_settings_shown_attempt"
        const val KEY_AD_SETTINGS_MODE = "com.anchorfree.prefs.CommonPreferences.ad_settings_mode"
        const val KEY_SPLIT_TUNNELLING_SHOW_SYSTEM_APPS =
            "com.anchorfree.prefs.CommonPreferences.split_tunnelling_show_system_apps"
        const val KEY_GOOGLE_AD_ID = "com.anchorfree.prefs.CommonPreferences.google_ad_id"

        const val KEY_GOOGLE_AD_ID_TRACKABLE =
            "com.anchorfree.prefs.CommonPreferences.google_ad_id_trackable"
        const val KEY_ON_CONNECT_REMINDER_OPTIN_SHOWN =
            "com.anchorfree.prefs.KEY_ON_CONNECT_REMINDER_OPTIN_SHOWN"

        const val KEY_PROMO_TV_SHOWN = "com.anchorfree.prefs.CommonPreferences.promo_tv_shown"
        const val KEY_REFERRAL_WELCOME_SHOWN = "appInfoPreferences.referral.welcome"
        const val KEY_FEEDBACK_SHOWN = "com.anchorfree.prefs.CommonPreferences.feedback_shown"
        const val KEY_AUTO_PROTECT_CONNECTION_NUMBER =
            "com.anchorfree.prefs.CommonPreferences.auto_protect_connection_number"
        const val KEY_NEW_VL_PROMO_SHOWN = "com.anchorfree.prefs.CommonPreferences.new_vl_promo"
        const val KEY_FIRST_LAUNCH_TIME = "com.anchorfree.prefs.CommonPreferences.first_launch_time"
        const val KEY_POST_AD_SHOW_TIME = "com.anchorfree.prefs.CommonPreferences.post_ad_show_time"
        const val KEY_WINBACK_SHOWN = "com.anchorfree.prefs.CommonPreferences.winback_shown"

        const val KEY_PROMO_TV_APP_LAUNCH_NUMBER =
            "com.anchorfree.prefs.CommonPreferences.app_launch_count"
        const val KEY_CLICK_COUNT = "com.anchorfree.prefs.CommonPreferences.click_count"
        const val KEY_FIRST_LAUNCH = "com.anchorfree.prefs.CommonPreferences.first_launch"
        const val KEY_FIRST_STEP_TRIAL_SHOWN =
            "com.anchorfree.prefs.CommonPreferences.first_step_trial_shown"
        const val KEY_SECOND_STEP_TRIAL_SHOWN =
            "com.anchorfree.prefs.CommonPreferences.second_step_trial_shown"
        const val KEY_THIRD_STEP_TRIAL_SHOWN =
            "com.anchorfree.prefs.CommonPreferences.third_step_trial_shown"

        const val KEY_SURVEY_REPORTED_SESSION =
            "com.anchorfree.prefs.CommonPreferences.survey_reported_session"
        const val KEY_APP_PREVIOUS_VERSION = "com.anchorfree.prefs.APP_VERSION"

        const val KEY_FIRST_CONNECT_TIME = "com.anchorfree.prefs.CommonPreferences.first_time_connect"

        const val KEY_RUN_INFINITE_ANIMATION = "com.anchorfree.prefs.KEY_RUN_INFINITE_ANIMATION"
        const val KEY_VPN_SYSTEM_SETTINGS_DIALOG_SHOWN = "com.anchorfree.vpn_always_on.dialog_shown"
        const val KEY_BYPASS_DIALOG_SHOWN = "com.anchorfree.prefs.KEY_BYPASS_DIALOG_SHOWN"
        const val KEY_INSTALLED_APPS_DISCLOSURE =
            "com.anchorfree.prefs.CommonPreferences.installed_apps_disclosure"
    }
}
