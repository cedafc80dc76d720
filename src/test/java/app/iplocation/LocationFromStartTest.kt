package app.iplocation

import app.config2.ServiceAddresses
import app.data.AppGraph
import app.features.CountryIsoSource
import com.anchorfree.ultraav.AvApp
import com.anchorfree.ultraav.SignedAvApp
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.IpLocationStandIn

/** The started app looks up its IP location at the IP-location stand-in (`app.iplocation.url`). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class LocationFromStartTest {

    companion object {
        private lateinit var ipService: IpLocationStandIn

        @BeforeClass
        @JvmStatic
        fun startService() {
            ipService = IpLocationStandIn().addRange("127.0.0.0/8", "Berlin", "de", 52.52, 13.405).start(0)
            System.setProperty(ServiceAddresses.IP_LOCATION_PROPERTY, ipService.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopService() {
            ipService.stop()
            System.clearProperty(ServiceAddresses.IP_LOCATION_PROPERTY)
        }
    }

    @Test
    fun onStartTheIpLocationIsFetchedAndGivesTheUserCountry() {
        val graph = AppGraph.of(RuntimeEnvironment.getApplication() as AvApp)
        // The country source the feature toggles read (through HermesProvidersModule).
        val countries = (graph.userSessionProvider.get() as CountryIsoSource).userCountryIsoStream()

        // filter skips any earlier value; if "DE" does not arrive within ten seconds,
        // blockingFirst throws a TimeoutException.
        countries.filter { it == "DE" }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        // Exactly one lookup, even though the app started and the stream was read.
        assertEquals(1, ipService.lookups())
    }
}
