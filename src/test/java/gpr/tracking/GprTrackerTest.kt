/*
 * Builds GprTracker the way the tracking module does, over Mixpanel's SDK switched to offline
 * mode. Device, client and user sources are stubbed, and every scheduler runs work on the calling
 * thread. Instead of watching network traffic, the test reads the events Mixpanel queued in its
 * local database. It checks that the server_ip of a connection_start event is added to later
 * events until a CONNECTION_END event, after which server_ip is empty.
 */
package gpr.tracking

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.config.EndpointSource
import app.di.GprEndpointDataSource
import app.events.EventBuilders
import app.events.UcrEvent
import app.features.AppInfo
import app.features.DeviceInfoSource
import app.features.NoOpAutoProtect
import app.features.ServerLocationRepository
import app.features.UserAccountRepository
import com.anchorfree.kraken.client.User
import app.features.TokenRepository
import app.permissions.AndroidPermissions
import app.product.DeviceType
import app.product.UiModeProvider
import app.rx.Schedulers2
import com.mixpanel.android.util.OfflineMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import tracking.source.CdmsSource
import tracking.source.ClientDataProvider
import tracking.source.UserTypeProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GprTrackerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Supplies the Mixpanel token, config and API that the tracker is built from.
     */
    private val module = TrackingModule()

    /**
     * Every scheduler is trampoline, so the tracker's Rx steps run on the test thread. Mixpanel's
     * database writes still need the polling in queued.
     */
    private val schedulers = object : Schedulers2 {
        override fun main(): Scheduler = Schedulers.trampoline()
        override fun background(): Scheduler = Schedulers.trampoline()
        override fun single(): Scheduler = Schedulers.trampoline()
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
    }

    /** The tracking endpoint of the remote config: here no server, so nothing leaves the test. */
    private val endpoints = object : EndpointSource {
        override suspend fun getMainEndpoint(): String = "http://127.0.0.1:9"
        override suspend fun getFallbackEndpoints(): List<String> = emptyList()
    }

    /**
     * Fixed device values, so the events' device properties do not depend on the machine running
     * the test.
     */
    private val device = object : DeviceInfoSource {
        override val osVersionName = "15"
        override val osVersionCode = 35
        override val brand = "robolectric"
        override val model = "robolectric"
        override val manufacturer = "robolectric"
        override val cellCarrier = ""
        override val language = "en"
        override val networkType = "WIFI"
        override val cellCountry = "us"
        override val screenDpi = 320
        override val screenHeight = 1920
        override val screenWidth = 1080
        override val isWifiConnected = true
        override val hasNfc = false
        override val hasTelephone = true
    }

    private val client = object : ClientDataProvider {
        override fun getDeviceHash() = "US-0123456789ABCDEF0123456789ABCDEF"
        override fun getAppSignature() = "signature"
        override fun getSimCountry() = "us"
        override fun getGooglePlayServicesAvailability() = "SUCCESS"
        override fun getNetworkHash() = "network-hash"
        override fun getUcrExperiments() = "[\"\"]"
        override fun getCreationTimeMillis() = 1_700_000_000_000L
        // Each stream emits a single value and then completes: the VPN feature is off and the
        // source is CDMS.
        override fun isVpnFeatureOn(): Observable<Boolean> = Observable.just(false)
        override fun sdSourceStream(): Observable<CdmsSource> = Observable.just(CdmsSource.SOURCE_CDMS)
    }

    /** GprTracker as the tracking module builds it, over Mixpanel's SDK kept offline. */
    private fun tracker(): GprTracker {
        // Adds an external storage directory to Robolectric's environment before Mixpanel is set
        // up.
        ShadowEnvironment.addExternalDir("storage")
        // A device's runtime always has a default crash handler, which Mixpanel's chains to (without
        // one it exits the JVM, here for every later test of the run).
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            // The handler only prints, so an uncaught exception from Mixpanel's threads does not
            // end the run.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        }
        val token = module.token(app)
        val config = module.provideMpConfig(app, { null }, token, okhttp3.OkHttpClient())
        // A mode that always answers true keeps Mixpanel offline, so events stay queued in its
        // database.
        config.setOfflineMode(OfflineMode { true })
        // the signed-in user as the account repository reports it
        val users = java.lang.reflect.Proxy.newProxyInstance(
            UserAccountRepository::class.java.classLoader, arrayOf(UserAccountRepository::class.java)
        ) { _, method, _ ->
            if (method.name == "observeChanges") Observable.just(User()) else throw UnsupportedOperationException(method.name)
        } as UserAccountRepository
        // Arguments follow the constructor's order. The ones this test relies on are the offline
        // config, the device and client stubs, the users proxy and the user type stream giving
        // free; the rest are empty or no-op.
        return GprTracker(
            module.provideMixPanelApi(app),
            schedulers,
            config,
            GprEndpointDataSource(endpoints),
            object : UiModeProvider { override fun getUiModeType() = DeviceType.NORMAL },
            AppInfo(app.packageName, "UltraAV", "99.99.1", 999901),
            device,
            client,
            TokenRepository.EMPTY,
            AndroidPermissions(app),
            users,
            object : UserTypeProvider { override fun observeUserTypeString(): Observable<String> = Observable.just("free") },
            NoOpAutoProtect(),
            ServerLocationRepository.Companion.getEMPTY()
        )
    }

    /** What Mixpanel would send: the events it queued in its database. */
    private fun queued(name: String, match: (JSONObject) -> Boolean = { true }): JSONObject? {
        // Polls for up to 5 seconds, reopening the database each round, because Mixpanel writes on
        // its own threads. It returns the properties of the first row that matches, or null on
        // timeout.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            val file = app.getDatabasePath("mixpanel")
            // the file comes before Mixpanel's table
            if (file.exists()) runCatching {
                SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                    db.rawQuery("SELECT data FROM events", null).use { cursor ->
                        while (cursor.moveToNext()) {
                            val event = JSONObject(cursor.getString(0))
                            val properties = event.getJSONObject("properties")
                            // This return leaves queued from inside the inline use blocks, which
                            // close the cursor and the database on the way out.
                            if (event.getString("event") == name && match(properties)) return properties
                        }
                    }
                }
            }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun theServerAddressOfAConnectionGoesWithLaterEventsUntilItEnds() {
        val tracker = tracker()
        tracker.start()

        // blockingAwait makes each event be accepted before the next one is sent, so the four
        // events keep this order.
        tracker.trackEvent(UcrEvent("connection_start", mapOf("server_ip" to "203.0.113.7"))).blockingAwait()
        tracker.trackEvent(EventBuilders.buildUiClickEventWithDefaults("home", "btn_during")).blockingAwait()
        tracker.trackEvent(UcrEvent("CONNECTION_END", emptyMap<String, Any?>())).blockingAwait()
        tracker.trackEvent(EventBuilders.buildUiClickEventWithDefaults("home", "btn_after")).blockingAwait()

        // Both clicks are ui_click events, so the predicate picks one by its action; the !! fails
        // the test if that click was not queued within 5 seconds.
        assertEquals("203.0.113.7", queued("ui_click") { it.getString("action") == "btn_during" }!!.getString("server_ip"))
        // After the connection ends the property is still present but empty, not absent.
        assertEquals("", queued("ui_click") { it.getString("action") == "btn_after" }!!.getString("server_ip"))
    }
}
