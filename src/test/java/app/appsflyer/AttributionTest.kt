/*
 * Wires AppsFlyerInitializer to the recording SDK double and to a backend sync that counts its
 * runs. The tests check the order of SDK calls at start, when start() comes, and what a deep link
 * or a conversion leads to. The initializer works on other threads, so each test polls with
 * waitUntil instead of reading at once. The last test drives AppsFlyerTracker directly and checks
 * which clicks become AppsFlyer events and with what parameters.
 */
package app.appsflyer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import app.android.platform.ProcessDispatcher
import app.events.EventBuilders
import app.features2.DataSyncRepository
import app.onesignal.OneSignalDataProvider
import app.rx.DefaultThreadSchedulers
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import io.reactivex.rxjava3.core.Completable
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttributionTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val lib = RecordingAppsFlyerLib()
    /**
     * Goes up by one each time the sync Completable is subscribed.
     */
    private val syncs = AtomicInteger()
    private val backendSync = object : DataSyncRepository {
        override fun sendDataToBackend(): Completable = Completable.fromAction { syncs.incrementAndGet() }
    }
    private val config = AppsFlyerConfig(apiKey = "af-test-key", debugLog = false)

    /** As the graph builds it: AvApp's initializer with the deep link source of AppModule. */
    private fun initializer() = AppsFlyerInitializer(
        ProcessDispatcher(app),
        app,
        lib,
        config,
        DeepLinkListener(Activity::class.java, app, lib, DefaultThreadSchedulers()),
        backendSync,
        OneSignalDataProvider.EMPTY
    )

    /**
     * Polls every 10 ms for up to 5 s and returns quietly on timeout, so a failure shows in the
     * assertion that follows.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    /**
     * A result holding a deep link whose deep_link_value is the given URI, and no error.
     */
    private fun deepLink(value: String) =
        DeepLinkResult(DeepLink.AFInAppEventType(JSONObject().put("deep_link_value", value)), null)

    @Test
    fun appsFlyerIsInitialisedWithItsKeyAndStartedAfterTheFirstDeepLinkEvent() {
        initializer().initialize()
        waitUntil { lib.initKey != null }

        assertEquals(config.apiKey, lib.initKey)
        assertEquals(false, lib.debugLog)
        // Init has run, but start waits for the deep link answer.
        assertEquals(0, lib.starts)
        lib.deepLinkListener.onDeepLinking(deepLink("demosecure://scan"))
        waitUntil { lib.starts == 1 }

        assertEquals(1, lib.starts)
        // The expected order: the settings and the deep link subscription come before init, then
        // the conversion listener, then start.
        assertEquals(
            listOf("setDebugLog", "setAppInviteOneLink", "subscribeForDeepLink", "init", "registerConversionListener", "start"),
            lib.calls
        )
        // the deep link it reports reaches the app: the activity opens on the link
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("demosecure://scan"), opened.data)
        assertEquals(Activity::class.java.name, opened.component!!.className)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun withoutADeepLinkAppsFlyerStartsAfterItsWait() {
        initializer().initialize()
        waitUntil { lib.initKey != null }
        val waitStart = System.currentTimeMillis()

        waitUntil { lib.starts == 1 }

        assertEquals(1, lib.starts)
        // With no deep link reported, start comes at least 600 ms after init was seen.
        assertTrue(System.currentTimeMillis() - waitStart >= 600)
    }

    @Test
    fun linkNotFoundEndsTheWaitWithoutOpeningAnything() {
        initializer().initialize()
        waitUntil { lib.deepLinkListener != null }

        // A result with neither a deep link nor an error still ends the wait.
        lib.deepLinkListener.onDeepLinking(DeepLinkResult(null, null))
        waitUntil { lib.starts == 1 }

        assertEquals(1, lib.starts)
        // With no link, no activity is started.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aConversionReportedByAppsFlyerSyncsTheBackend() {
        initializer().initialize()
        waitUntil { lib.conversionListener != null }

        lib.conversionListener.onConversionDataSuccess(mapOf("af_status" to "Non-organic"))
        lib.conversionListener.onConversionDataFail("no data")

        // Only the success triggered a sync; the failure did not. The count is read without
        // waiting.
        assertEquals(1, syncs.get())
    }

    @Test
    fun trackerSendsTrialAndFreePlanClicksOnly() {
        val tracker = AppsFlyerTracker(app, lib, testDeviceData())

        // Start trial with a sku and use with ads map to the two AppsFlyer event names; close
        // sends nothing.
        tracker.trackEvent(EventBuilders.buildUiClickEventWithDefaults("paywall", "btn_start_trial", sku = "monthly")).blockingAwait()
        tracker.trackEvent(EventBuilders.buildUiClickEventWithDefaults("paywall", "btn_use_with_ads")).blockingAwait()
        tracker.trackEvent(EventBuilders.buildUiClickEventWithDefaults("paywall", "btn_close")).blockingAwait()

        assertEquals(listOf("trial_cta_button_click", "free_plan_selected"), lib.loggedEvents)
        // The parameters carry the device hash, the placement, the sku under SKU/Origin, and the
        // package name.
        assertEquals(
            mapOf("af_param_1" to testDeviceData().hash, "placement" to "paywall", "SKU/Origin" to "monthly", "appId" to app.packageName),
            lib.loggedParams[0]
        )
        // The free-plan click had no sku, so the key is left out.
        assertFalse(lib.loggedParams[1].containsKey("SKU/Origin"))
    }
}
