/*
 * Tests the config path of the fully started app against a local config service whose address
 * reaches the app through a system property. The service holds a version_update section and a
 * service_discovery list whose first address refuses connections. The tests wait for the encrypted
 * cache file and check the query the app sent. They read the update versions through the app's own
 * graph, start the app again on the same files with the service down, and make a fetch move past
 * the dead address.
 */
package app.data

import android.content.Context
import android.content.ContextWrapper
import app.config2.ServiceAddresses
import app.di.ProviderFactory
import app.hermes.HermesUpdateVersions
import com.anchorfree.ultraav.AvApp
import com.anchorfree.ultraav.SignedAvApp
import com.anchorfree.hermes.data.dto.UpdateConfig
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ConfigServiceStandIn

/**
 * The config as the started app (AvApp's own graph) fetches, caches and reads it, against the
 * config service stand-in at `app.config.url`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class ConfigFromStartTest {

    companion object {
        private lateinit var server: ConfigServiceStandIn
        /**
         * Kept so the server can be restarted on the same port after a test stops it, which keeps
         * the address in the system property valid.
         */
        private var port = 0

        /** Runs before the first test's Application is created (Robolectric runs it in the sandbox first). */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            startServerAt(0)
            port = server.baseUrl().substringAfterLast(':').trimEnd('/').toInt()
            System.setProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY, server.baseUrl())
        }

        private fun startServerAt(port: Int) {
            server = ConfigServiceStandIn().start(port)
            server.putSection("version_update", """{"required_version":3,"available_version":7}""")
            // The service's own address list: one that fails, then this service under another path.
            val dead = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/v1/sdapi"
            // The second address is this server under an extra next/ prefix, which
            // aFailingAddressSwitchesToTheNext looks for in the request path.
            server.putSection("service_discovery", """{"endpoints":{"direct":["$dead","${server.baseUrl()}next/v1/sdapi"]}}""")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY)
        }
    }

    @Test
    fun onStartTheAppFetchesCachesAndReadsItsConfig() {
        val app = RuntimeEnvironment.getApplication() as AvApp
        val cacheFile = File(app.cacheDir, "hermes_config")

        waitFor { cacheFile.exists() }
        // ISO-8859-1 maps every byte to one char; the plain section text must not appear, since
        // the cache file is stored encrypted.
        assertFalse(String(cacheFile.readBytes(), Charsets.ISO_8859_1).contains("available_version"))
        // The first request the app sent must name the brand and the free package in its query.
        val request = server.requests().first()
        assertEquals("ultraav", request.query["brand"])
        assertEquals("free", request.query["package"])
        // 7 is the available_version the server was given in startServerAt.
        assertEquals(7, updateVersions(app).getUpdateAvailableVersion().blockingGet())
    }

    @Test
    fun withTheServiceDownALaterStartUsesTheCachedConfig() {
        val first = RuntimeEnvironment.getApplication() as AvApp
        assertEquals(7, updateVersions(first).getUpdateAvailableVersion().blockingGet())
        waitFor { File(first.cacheDir, "hermes_config").exists() }
        // With the server stopped, the later start can get its config only from the cache; the
        // finally block restarts the server on the same port for the other tests.
        server.stop()
        try {
            // A later start of the app on the same files.
            val later = SignedAvApp()
            // Attaches the first app's base context by reflection before onCreate, so the new
            // SignedAvApp works on the same files and cache directory.
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(later, first.baseContext)
            later.onCreate()

            // 3 is the required_version the server handed out before it stopped.
            assertEquals(3, updateVersions(later).getUpdateRequiredVersion().blockingGet())
        } finally {
            startServerAt(port)
        }
    }

    @Test
    fun aFailingAddressSwitchesToTheNext() {
        val app = RuntimeEnvironment.getApplication() as AvApp
        waitFor { File(app.cacheDir, "hermes_config").exists() }
        Thread.sleep(200)
        // Changing the section to 8 means a result of 8 can only come from a new fetch, not from
        // the cache.
        server.putSection("version_update", """{"required_version":3,"available_version":8}""")

        val fetched = (AppGraph.of(app).hermesConfigDelegate.get() as app.sections.SectionRepository)
            .fetchSections(listOf(VersionUpdateKey.INSTANCE), null, false).blockingGet()

        // The last request must have gone to the second discovery address, the one under next/.
        assertEquals("/next/v1/sdapi", server.requests().last().path)
        assertEquals(8, fetched.getSection<UpdateConfig>(VersionUpdateKey.INSTANCE)!!.availableVersion)
        // Restores 7 so later tests in the class see the original section.
        server.putSection("version_update", """{"required_version":3,"available_version":7}""")
    }

    /** The update versions as the graph builds them (its case 7 on the app's section repository). */
    private fun updateVersions(app: AvApp): HermesUpdateVersions {
        return ProviderFactory(AppGraph.of(app).hermesConfigDelegate, 7).get() as HermesUpdateVersions
    }

    /**
     * Polls every 20 ms for up to 10 seconds, then asserts once more so that a timeout fails the
     * test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!condition() && System.nanoTime() < end) Thread.sleep(20)
        assertTrue(condition())
    }
}
