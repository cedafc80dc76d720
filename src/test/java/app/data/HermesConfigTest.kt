package app.data

import app.hermes.HermesUpdateVersions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ConfigServiceStandIn
import standin.LocalKeyStoreProvider
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HermesConfigTest {
    private lateinit var server: ConfigServiceStandIn

    @Before
    fun startServer() {
        LocalKeyStoreProvider.forgetAll()
        server = ConfigServiceStandIn().start(0)
        server.putSection("version_update", """{"required_version":3,"available_version":7}""")
    }

    @After
    fun stopServer() = server.stop()

    private fun chain() = ConfigChain(RuntimeEnvironment.getApplication(), server.baseUrl())

    @Test
    fun configIsFetchedOnStartCachedEncryptedAndReadBySections() {
        val chain = chain()

        val available = HermesUpdateVersions(chain.sections).getUpdateAvailableVersion().blockingGet()

        assertEquals(7, available)
        val request = server.requests().first()
        assertEquals("ultraav", request.query["brand"])
        assertEquals("US", request.query["vl"])
        assertEquals("free", request.query["package"])
        val cacheFile = File(chain.context.cacheDir, "hermes_config")
        waitFor { cacheFile.exists() }
        assertFalse(String(cacheFile.readBytes(), Charsets.ISO_8859_1).contains("available_version"))
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!condition() && System.nanoTime() < end) Thread.sleep(20)
        assertTrue(condition())
    }
}
