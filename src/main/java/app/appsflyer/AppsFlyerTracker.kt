/*
 * Turns UCR button-click events into AppsFlyer in-app events. trackEvent wraps the mapping in a
 * Completable, so nothing runs until it is subscribed. ucrEvent picks one of two event names from
 * the action parameter. It sends the name with the device hash, package name and placement through
 * sendEvent, which logs them both to the SDK and to Timber. start only logs, and stop does
 * nothing.
 */
package app.appsflyer

import android.content.Context
import app.events.UcrEvent
import app.product.AppInfo
import com.appsflyer.AppsFlyerLib
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber
import tracking.source.Tracker

internal class AppsFlyerTracker internal constructor(
    private val context: Context,
    private val appsFlyer: AppsFlyerLib,
    private val deviceData: AppInfo,
) : Tracker {

    override fun start() {
        Timber.tag("AppsFlyerTracker").i("AppsFlyerTracker call start method")
    }

    override fun stop() {
    }

    /**
     * Only the four listed action values produce an event. Any other action, or none, is dropped
     * without a log. For example, action btn_start_trial with sku "x" sends trial_cta_button_click
     * with SKU/Origin set to "x".
     */
    private fun ucrEvent(ucrEvent: UcrEvent) {
        val params = ucrEvent.params
        val action = params["action"]
        // A missing placement gives null, which is sent as a null value. A non-String placement
        // makes the cast throw.
        val upselPlacement: String? = params["placement"] as String?
        if (action == "btn_proceed_ads" || action == "btn_use_with_ads") {
            sendEvent(
                "free_plan_selected",
                mapOf(
                    "af_param_1" to deviceData.hash,
                    "placement" to upselPlacement,
                    "appId" to deviceData.packageName,
                )
            )
        } else if (action == "btn_start_trial" || action == "btn_start_subscription"){
            sendEvent(
                "trial_cta_button_click",
                mapOf(
                    "af_param_1" to deviceData.hash,
                    "placement" to upselPlacement,
                    "SKU/Origin" to params["sku"],
                    "appId" to deviceData.packageName
                )
            )
        }
    }

    /**
     * Each call writes to the SDK first and then logs every parameter as key=value pairs.
     */
    private fun sendEvent(eventName: String?, params: Map<String, Any?>) {
        appsFlyer.logEvent(context, eventName, params)
        Timber
            .tag("AppsFlyerTracker")
            .i("""eventName="$eventName"; params=${params.entries.joinToString()}""")
    }

    /**
     * fromCallable runs the mapping on whichever scheduler subscribes. Any exception it throws
     * reaches the subscriber as an error.
     */
    override fun trackEvent(ucrEvent: UcrEvent): Completable {
        return Completable
            .fromCallable { ucrEvent(ucrEvent) }
    }

    companion object {
        const val APPSFLYER_KEY_DEVICE_HASH = "af_param_1"

        const val APPSFLYER_KEY_APP_ID = "appId"

        const val APPSFLYER_KEY_SKU = "SKU/Origin"

        const val APPSFLYER_EVENT_TRIAL = "trial_cta_button_click"

        const val APPSFLYER_EVENT_FREE = "free_plan_selected"
    }
}
