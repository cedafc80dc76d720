/*
 * Implements DebugConfig2 for debug settings. Read methods answer from a lazily built DebugConfig
 * or from UserPreferences, and several return fixed null or zero. Each of the three setters writes
 * or clears one preference key and then calls restartWithMessage. That method shows a toast and
 * posts restartApp on the handler after 2000 ms. restartApp relaunches the launcher activity as a
 * fresh task and ends the process.
 */
package debug.config

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.widget.Toast
import com.anchorfree.debugpreferenceconfig.DebugConfig
import com.anchorfree.debugpreferenceconfig.DebugConfigJsonAdapter
import com.squareup.moshi.Moshi
import app.debugconfig.DebugConfig2
import app.android.platform.AppFileHelper
import io.reactivex.rxjava3.core.Observable
import kotlin.system.exitProcess
import app.prefs.UserPreferences
import app.prefs.getBoolean

class DebugConfigManager(
    private val context: Context,
    private val storage: UserPreferences,
    private val handler: Handler,
    moshi: Moshi,
    private val fileFactory: AppFileHelper
) : DebugConfig2 {

    init {
        // The adapter is built eagerly, but its result is not kept.
        DebugConfigJsonAdapter(moshi).lenient()
    }

    /**
     * Created on first access. debugHttpHeaders below reads it while the manager is constructed,
     * so in practice it is created together with the manager.
     */
    val debugConfig: com.anchorfree.debugpreferenceconfig.DebugConfig by lazy {
        DebugConfig()
    }

    /**
     * Sends the message to Log.d under TAG and returns that call's result; the throwable may be
     * null.
     */
    @SuppressLint("LogNotTimber")
    @Suppress("NOTHING_TO_INLINE")
    private inline fun log(message: String, throwable: Throwable?): Int =
        Log.d(TAG, message, throwable)

    /**
     * Shows the toast at once and schedules the restart 2000 ms later, which matches the "2
     * seconds" in the setters' messages. The package must have a launch intent, because the !!
     * throws a NullPointerException before anything is posted.
     */
    fun restartWithMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()

        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val component = intent!!.component
        handler.postDelayed(
            {
                restartApp(component, this)
            },
            2000
        )
    }

    override fun getDebugCountryCode(): String? =
        debugConfig.debugCountryCode
    /**
     * Read from debugConfig once, at construction; the getter then returns that same map reference
     * on every call.
     */
    private val debugHttpHeaders: Map<String, String> = debugConfig.debugHttpHeaders
    override fun getDebugHttpHeaders(): Map<String, String> = debugHttpHeaders
    /**
     * Always 0, whatever is stored in the preferences.
     */
    override fun getDebugReverseTrialShowDate(): Long =
        0
    val debugTvMode: Boolean by storage.getBoolean(KEY_DEBUG_TV_MODE)
    val debugTrialUsed: Boolean by storage.getBoolean(KEY_DEBUG_TRIAL_USED)
    override fun observeUseDebugEmbeddedConfig(): Observable<Boolean> =
        storage.observeBoolean(KEY_EMBEDDED_CDMS_CONFIG, false)

    override fun getDebugAdsConsentHash(): String? =
        null
    override fun getDebugHash(): String? =
        null
    override fun getDebugRepeatedTrialTimeDelay(): Long? =
        null
    override fun getDebugPrivacyPolicyVersion(): Int? =
        null
    override fun getDebugDateMs(): Long? =
        null

    /**
     * An empty hash clears the key rather than storing an empty string, and the app restarts
     * either way. For example, setDebugAdsConsentHash("") resets the key and shows "Debug hash set
     * to ``".
     */
    override fun setDebugAdsConsentHash(hash: String) {
        if (hash.isEmpty()) {
            storage.reset(KEY_DEBUG_CONSENT_HASH)
        } else {
            storage.setValue(KEY_DEBUG_CONSENT_HASH, hash)
        }
        restartWithMessage("Debug hash set to `$hash`. Restarting app in 2 seconds.")
    }

    /**
     * A null date resets the key. The tag only labels the toast and is never stored: dateMs = 0
     * with tag "epoch" stores 0L and shows "epoch".
     */
    override fun setDebugDate(dateMs: Long?, tag: String) {
        if (dateMs == null) {
            storage.reset(KEY_DEBUG_DATE)
        } else {
            storage.setValue(KEY_DEBUG_DATE, dateMs)
        }
        restartWithMessage("Debug date epoch millis is set to `$tag`. Restarting app in 2 seconds.")
    }

    /**
     * Same flow as setDebugAdsConsentHash but under KEY_DEBUG_HASH, so the two hashes are kept
     * apart even though their toast text is the same.
     */
    override fun setDebugHash(hash: String) {
        if (hash.isEmpty()) {
            storage.reset(KEY_DEBUG_HASH)
        } else {
            storage.setValue(KEY_DEBUG_HASH, hash)
        }
        restartWithMessage("Debug hash set to `$hash`. Restarting app in 2 seconds.")
    }

    private companion object {
        const val KEY_DEBUG_REPEATED_TRIAL_TIME_DELAY =
            "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_DEBUG_REPEATED_TRIAL_TIME_DELAY"

        const val KEY_EMBEDDED_CDMS_CONFIG =
            "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_EMBEDDED_CDMS_CONFIG"

        const val KEY_DEBUG_TRIAL_USED =
            "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_DEBUG_TRIAL_USED"

        const val KEY_DEBUG_TV_MODE =
            "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_DEBUG_TV_MODE"

        const val KEY_DEBUG_REMINDER_NOTIFICATION_TIME_DELAY =
            "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_DEBUG_REMINDER_NOTIFICATION_TIME_DELAY"

        const val KEY_DEBUG_CONSENT_HASH =
            "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_DEBUG_CONSENT_HASH"

        const val KEY_DEBUG_HASH =
            "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_DEBUG_HASH"

        const val KEY_DEBUG_REMINDER_OPTIN_TIME_DELAY =
            "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_DEBUG_REMINDER_OPTIN_TIME_DELAY"

        const val KEY_DEBUG_USE_REAL_AD_PLACEMENT =
            "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_DEBUG_USE_REAL_AD_PLACEMENT"

        /**
         * Log tag used by log().
         */
        const val TAG = "#DEBUG_CONFIG"

        const val KEY_DEBUG_DATE =
            "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_DEBUG_DATE"

        const val KEY_DELAY_AFTER_LAST_RATING_DIALOG =
            "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_DELAY_AFTER_LAST_RATING_DIALOG"

        const val KEY_INTERVAL_FOR_RATING_DIALOGS =
            "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_INTERVAL_FOR_RATING_DIALOGS"

        const val KEY_INCREASED_INNER_TIMER_MINUTES =
            "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_INCREASED_INNER_TIMER_MINUTES"

        private const val KEY_REVERSE_TRAIL_SHOW_DATE =
            "com.anchorfree.prefs.purchase.optinTrialEndDate"

        /**
         * Takes the manager only to reach its context.
         */
        fun restartApp(
            component: ComponentName?,
            debugConfigManager: DebugConfigManager
        ) {
            // makeRestartActivityTask builds a main-launcher intent for component that clears its
            // task. NEW_TASK is added because the start goes through the application context, not
            // an Activity.
            val mainIntent = Intent.makeRestartActivityTask(component)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            debugConfigManager.context.applicationContext.startActivity(mainIntent)
            // Ends this process right after the launch is requested, so the relaunched activity
            // starts in a new process without this one's in-memory state.
            exitProcess(0)
        }
    }

}
