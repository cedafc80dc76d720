package app.iplocation

import app.config2.ServiceAddresses
import app.data.ConfigChain
import app.rx.DefaultThreadSchedulers
import id.LastKnownIpCountrySource
import id.LocationPreferences
import id.LocationPreferencesRepository
import id.UserCountryIsoSource
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ConfigServiceStandIn
import standin.IpLocationStandIn
import standin.LocalKeyStoreProvider
import app.hermes.HermesUpdateVersions
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IpLocationTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var ipService: IpLocationStandIn

    @Before
    fun startService() {
        // Port 0 picks a free port, and the property then carries the resulting base URL.
        ipService = IpLocationStandIn().addRange("127.0.0.0/8", "Berlin", "de", 52.52, 13.405).start(0)
        System.setProperty(ServiceAddresses.IP_LOCATION_PROPERTY, ipService.baseUrl())
    }

    @After
    fun stopService() {
        ipService.stop()
        System.clearProperty(ServiceAddresses.IP_LOCATION_PROPERTY)
    }

    /**
     * Lazy and shared within a test; the location tests use its storage and debugConfig.
     */
    private val chain by lazy { ConfigChain(app, "http://127.0.0.1:1/", debugCountry = null) }

    private fun repository(prefs: LocationPreferences) = LocationPreferencesRepository(
        prefs,
        app,
        ApiModule.provideEliteIpApiWrapper(IpInfoRepositoryImpl(ApiModule.eliteIpApiService(OkHttpClient()))),
        DefaultThreadSchedulers(),
        chain.debugConfig,
        LastKnownIpCountrySource(prefs)
    )

    @Test
    fun theLocationIsNotLookedUpAgainWithinThirtyMinutes() {
        val prefs = LocationPreferences(chain.storage)
        val repository = repository(prefs)
        // The lookup runs asynchronously; lastKnownTime keeps Long.MIN_VALUE until it has
        // finished.
        repository.updateLocationData()
        // the time of the lookup is stored last
        waitFor { prefs.lastKnownTime != Long.MIN_VALUE }

        // This second call comes within thirty minutes of the first; the 300 ms sleep gives a
        // lookup time to reach the service if one were made.
        repository.updateLocationData()
        Thread.sleep(300)

        assertEquals(1, ipService.lookups())
        // Moving the stored time 31 minutes back puts it outside the thirty-minute window, so the
        // next call looks the location up again and the count reaches 2.
        prefs.lastKnownTime = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31)
        repository.updateLocationData()
        waitFor { ipService.lookups() == 2 }
    }

    @Test
    fun anAddressTheServiceCannotLocateLeavesNoCountry() {
        ipService.stop()
        ipService = IpLocationStandIn().addRange("10.0.0.0/8", "Nowhere", "xx", 1.0, 1.0).start(0)
        System.setProperty(ServiceAddresses.IP_LOCATION_PROPERTY, ipService.baseUrl())
        val prefs = LocationPreferences(chain.storage)

        repository(prefs).updateLocationData()
        waitFor { ipService.lookups() == 1 }
        Thread.sleep(300)

        // After a lookup that found nothing, the stored country is the empty string.
        assertEquals("", prefs.lastKnownIpCountry)
    }

    @Test
    fun theDebugCountryReachesTheConfigRequest() {
        LocalKeyStoreProvider.forgetAll()
        val config = ConfigServiceStandIn().start(0)
        try {
            val chain = ConfigChain(app, config.baseUrl(), debugCountry = "IR")
            HermesUpdateVersions(chain.sections).getUpdateAvailableVersion().blockingGet()

            // The first request the config service receives carries the "IR" debug country.
            assertEquals("IR", config.requests().first().country)
        } finally {
            config.stop()
        }
    }

    /**
     * Polls on the monotonic nanoTime clock for up to ten seconds, then asserts, so a condition
     * still false at the end fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!condition() && System.nanoTime() < end) Thread.sleep(20)
        assertTrue(condition())
    }
}
