/*
 * Runs experiment fetching against a local config service. A ConfigChain points at the server, and
 * CompositeExperimentSource combines an empty repository, HermesExperimentsRepository and an empty
 * experiments source. One test replaces the computation scheduler with a TestScheduler to step the
 * wait in afterExperimentsLoaded by hand. The other serves an experiments section and checks that
 * names not listed in ActiveExperiments are dropped. Each test clears stored keys and starts a new
 * server first.
 */
package app.hermes

import app.cdms.FeatureToggleRepository
import app.data.ConfigChain
import app.di.FeatureToggleSource
import app.experiments.EmptyExperiments
import app.experiments2.CompositeExperimentSource
import app.experiments2.EmptyExperimentsRepository
import app.rx.Schedulers2
import app.settings.UserCountrySource
import app.time.SystemClockTime
import app.ui.state.ActiveExperiments
import app.ui.state.ProgressState
import com.anchorfree.architecture.featuretoggle.Feature
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import kotlinx.coroutines.flow.flowOf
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExperimentsAndTogglesTest {
    private lateinit var server: ConfigServiceStandIn

    @Before
    fun startServer() {
        LocalKeyStoreProvider.forgetAll()
        // Port 0 lets the server pick a free port; baseUrl() later supplies the address it got.
        server = ConfigServiceStandIn().start(0)
    }

    @After
    fun stopServer() = server.stop()

    private fun chain() = ConfigChain(RuntimeEnvironment.getApplication(), server.baseUrl())

    /**
     * Takes thirteen strings and sets only the seventh, to "optin_test" by default; passing ""
     * leaves no experiment by that name active.
     */
    private fun active(optinTest: String = "optin_test") = ActiveExperiments(
        "", "", "", "", "", "", optinTest, "", "", "", "", "", ""
    )

    /**
     * Adapter for the map from experiment name to ProgressState that HermesExperimentsRepository
     * is given.
     */
    private fun experimentsAdapter(): JsonAdapter<Map<String, ProgressState>> = Moshi.Builder().build().adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, ProgressState::class.java)
    )

    /**
     * Only the composite takes the schedulers argument; the Hermes repository always keeps
     * chain.schedulers.
     */
    private fun composite(chain: ConfigChain, active: ActiveExperiments, schedulers: Schedulers2 = chain.schedulers) =
        CompositeExperimentSource(
            listOf(
                EmptyExperimentsRepository(),
                HermesExperimentsRepository(chain.sections, active, chain.schedulers, chain.storage, experimentsAdapter()),
                EmptyExperiments()
            ),
            schedulers,
            SystemClockTime
        )

    @Test
    fun afterExperimentsLoadedCompletesAfterFiveSecondsWithoutAFetch() {
        val chain = chain()
        val clock = TestScheduler()
        // Every scheduler runs work immediately on the calling thread except computation, which is
        // the virtual clock, so only timed steps wait.
        val schedulers = object : Schedulers2 {
            override fun main(): Scheduler = Schedulers.trampoline()
            override fun background(): Scheduler = Schedulers.trampoline()
            override fun single(): Scheduler = Schedulers.trampoline()
            override fun io(): Scheduler = Schedulers.trampoline()
            override fun computation(): Scheduler = clock
        }
        val loaded = composite(chain, active(), schedulers).afterExperimentsLoaded().test()

        // Four virtual seconds are not enough and the fifth completes the stream, which shows the
        // wait is timed on computation() and needs no fetch.
        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        loaded.assertNotComplete()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        loaded.assertComplete()
    }

    @Test
    fun experimentsThatAreNotActiveAreDropped() {
        // The server assigns optin_test the value "b", but with an empty seventh ActiveExperiments
        // entry that name is not active, so the stored map stays empty.
        server.putSection("experiments", """{"map":{"optin_test":"b"}}""")
        val experiments = composite(chain(), active(optinTest = ""))

        experiments.fetchExperiments().blockingAwait(10, TimeUnit.SECONDS)

        assertEquals(emptyMap<String, ProgressState>(), experiments.experiments)
    }
}
