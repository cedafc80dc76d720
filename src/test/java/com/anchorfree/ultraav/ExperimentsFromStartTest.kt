/*
 * Starts a local ConfigServiceStandIn server before the app exists and points the app at it
 * through a system property. The server serves an experiments section and a feature_toggle
 * section. Both tests then take the started app's experiment source and toggle stream from its
 * AppGraph. The companion's setup and teardown run once per class, so both tests share one server
 * and its recorded requests.
 */
package com.anchorfree.ultraav

import app.config2.ServiceAddresses
import app.data.AppGraph
import app.features.ExperimentSource
import app.features2.FeatureToggleStream
import app.hermes.HermesExperimentsRepository
import app.prefs.UserPreferences
import com.anchorfree.architecture.featuretoggle.Feature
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

/** Experiments and feature toggles of the started app, from the config stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class ExperimentsFromStartTest {

    companion object {
        private lateinit var config: ConfigServiceStandIn

        @BeforeClass
        @JvmStatic
        fun startConfig() {
            config = ConfigServiceStandIn().start(0)
            config.putSection("experiments", """{"map":{"optin_test":"b"}}""")
            config.putSection("feature_toggle", """{"debug_logs_available":true,"is_private_browser_available":false}""")
            // The property has to be in place before Robolectric creates the Application for each
            // test, which happens after @BeforeClass has run.
            System.setProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY, config.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopConfig() {
            config.stop()
            // Cleared so that a later test class in the same JVM does not start its app against a
            // stopped server.
            System.clearProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY)
        }
    }

    private val graph get() = AppGraph.of(RuntimeEnvironment.getApplication() as AvApp)

    @Test
    fun experimentsLoadFromTheConfigAndReleaseWhatWaitsForThem() {
        // The source the trackers wait on (UcrInitializer's TrackerWithExperiments).
        val experiments = graph.remoteConfigDelegate.get() as ExperimentSource
        val storage = graph.keyValueStorageProvider.get() as UserPreferences

        // The fetch has to complete first. afterExperimentsLoaded is then expected to be released
        // already, which is why its wait is only one second.
        assertTrue(experiments.fetchExperiments().blockingAwait(10, TimeUnit.SECONDS))

        assertTrue(experiments.afterExperimentsLoaded().blockingAwait(1, TimeUnit.SECONDS))
        // At least one request that reached the server asked for the experiments section alone.
        assertTrue(config.requests().any { it.body.keySet() == setOf("experiments") })
        // Stored as loaded; this build's active experiment slots are all empty
        // (app.inject.ExperimentsModule), so the config's experiment is not among them.
        assertEquals("{}", storage.getValue(HermesExperimentsRepository.HERMES_EXPERIMENT_KEY, ""))
        assertEquals(emptyMap<String, Any>(), experiments.experiments)
    }

    @Test
    fun featureTogglesAnswerFromTheConfig() {
        // The stream may emit before the config has loaded. Filtering on DEBUG_LOGS, which the
        // served section turns on, skips earlier emissions where it is off. The PRIVATE_BROWSER
        // check then reads the served false.
        val toggles = (graph.experimentsProvider.get() as FeatureToggleStream).featureToggleStream()
            .filter { it.isAvailable(Feature.DEBUG_LOGS) }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()

        assertFalse(toggles.isAvailable(Feature.PRIVATE_BROWSER))
    }
}
