/*
 * Tests the ConfigChain stack against a fresh local config service per test, started on a free
 * port with a version_update section and stopped afterwards. The tests cover falling back to the
 * embedded default config when the cache cannot be decrypted, the section metadata sent on a
 * refetch, and the request hash checks. They also cover reading safe-browsing labels and domains
 * from the config. Each test builds its own chain; a test that builds two gets two component sets
 * over the same preferences and cache directory.
 */
package app.data

import app.hermes.HermesUpdateVersions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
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
import java.net.ServerSocket
import com.anchorfree.hermes.data.dto.EliteConfig
import com.anchorfree.hermes.data.dto.UpdateConfig
import com.anchorfree.hermes.exceptions.IllegalHashException
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HermesConfigTest {
    private lateinit var server: ConfigServiceStandIn
    private lateinit var url: String

    @Before
    fun startServer() {
        // Clears what LocalKeyStoreProvider holds, so each test starts without keys left by an
        // earlier one.
        LocalKeyStoreProvider.forgetAll()
        server = ConfigServiceStandIn().start(0)
        url = server.baseUrl()
        server.putSection("version_update", """{"required_version":3,"available_version":7}""")
    }

    @After
    fun stopServer() = server.stop()

    private fun chain() = ConfigChain(RuntimeEnvironment.getApplication(), url)

    @Test
    fun aCacheThatCannotBeDecryptedGivesTheEmbeddedDefaultConfig() {
        val first = chain()
        // 7 matches the available_version put on the server in startServer.
        assertEquals(7, HermesUpdateVersions(first.sections).getUpdateAvailableVersion().blockingGet())
        val cacheFile = File(first.context.cacheDir, "hermes_config")
        waitFor { cacheFile.exists() }
        // Overwrites the cache with the 40 bytes 0 to 39, then stops the server, so the second
        // chain has neither a readable cache nor a reachable service.
        cacheFile.writeBytes(ByteArray(40) { it.toByte() })
        server.stop()

        val config = runBlocking { chain().cdms.getConfig() }!!
        // api.invalid is the domain the embedded default config carries, so seeing it shows the
        // embedded config was used.
        assertEquals(listOf("api.invalid"), config.sectionList.getSection<EliteConfig>(EliteConfigSection.INSTANCE)!!.domains)
    }

    @Test
    fun theRequestAsksForTheCachedSectionVersionsAndKeepsUnchangedOnes() {
        val chain = chain()
        assertEquals(7, HermesUpdateVersions(chain.sections).getUpdateAvailableVersion().blockingGet())

        val fetched = chain.sections.fetchSections(listOf(VersionUpdateKey.INSTANCE), null, false).blockingGet()

        // The refetch must send meta with an id for version_update, and the section still reads 7
        // afterwards.
        val sent = server.requests().last().body.getAsJsonObject("version_update").getAsJsonObject("meta")
        assertTrue(sent.has("id"))
        assertEquals(7, fetched.getSection<UpdateConfig>(VersionUpdateKey.INSTANCE)!!.availableVersion)
    }

    @Test
    fun theServiceRefusesARequestWithoutTheDeviceHash() {
        val chain = chain()
        val holder = runBlocking { chain.requestBuilder.createRequest(JsonObject(), null) }

        // A request holder with an empty hash is refused when copied, and a HermesParams with 2 in
        // its last slot is refused at construction.
        assertThrows(IllegalArgumentException::class.java) { holder.copy(hash = "") }
        assertThrows(IllegalHashException::class.java) { HermesParams("ultraav", "1.0", "device-hash", "", 2) }
    }

    @Test
    fun safeBrowsingLabelsComeFromTheConfig() {
        server.putSection("safe_browsing_labels", """{"labels":[{"id":4,"label":"Phishing","importance":9}]}""")
        val chain = chain()

        val labels = runBlocking {
            app.cdms.BlacklistModule.provideBlacklistLabelsDataSource(app.cdms.SafeBrowsingLabelsSource(chain.repository)).obtainLabels()
        }

        // Each label keeps the id, text and importance given in the section JSON.
        assertEquals(listOf(Triple(4, "Phishing", 9)), labels.map { Triple(it.id, it.label, it.importance) })
    }

    @Test
    fun domainsComeFromTheConfigWithTheEmbeddedOnesAsPlanB() {
        server.putSection("elite", """{"domains":["https://api.example/"]}""")
        val chain = chain()
        // once the service's config is in
        chain.sections.getSectionObservable<EliteConfig>(EliteConfigSection.INSTANCE)
            .filter { it.domains.isNotEmpty() && it.domains[0] == "https://api.example/" }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()

        // The primary domains come from the server's elite section, and the backup list from the
        // embedded config read through EmbeddedDomainsSource.
        val domains = app.hermes.DomainsRepository(chain.sections, app.hermes.EmbeddedDomainsSource(chain.embedded, chain.logger))
            .getDomains().test().awaitDone(10, TimeUnit.SECONDS)

        // the shipped default config (R.raw.hermes_default_config) holds the plan-B domains
        domains.assertValue(com.anchorfree.eliteapi.urlbuilder.Domains(listOf("https://api.example/"), listOf("api.invalid")))
    }

    private fun freePort(): Int = ServerSocket(0).use { it.localPort }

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
