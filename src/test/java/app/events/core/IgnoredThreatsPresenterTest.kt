package app.events.core

import android.app.Application
import antivirus.ThreatsChain
import app.debugflags.IgnoredThreat
import app.scan4.Threat
import app.threats.ui.IgnoredThreatsHeaderItem
import app.threats.ui.SectionItem
import app.threats.ui.ThreatActionsListener
import app.threats.ui.ThreatItem
import app.threats.ui.ThreatItemsAdapter
import com.jakewharton.rxrelay3.PublishRelay
import format.ContextByteFormatter
import format.RelativeTimeFormatter
import io.reactivex.rxjava3.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resultstate.ResultState
import java.time.LocalDateTime

/** The ignored-threats presenter (IgnoredThreatsEventTransformer) and the list it feeds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IgnoredThreatsPresenterTest {
    private lateinit var chain: ThreatsChain
    private lateinit var threat: Threat
    private val events = PublishRelay.create<DefaultEventBase>()
    private lateinit var data: TestObserver<IgnoredThreatsUiData>

    @Before
    fun setUp() {
        chain = ThreatsChain(RuntimeEnvironment.getApplication())
        ThreatsChain.writeFile("Download/eicar.com", ThreatsChain.EICAR)
        chain.runScan()
        threat = lastScanThreats().single()
        ThreatsChain.await(chain.ignoredThreats.ignoreThreat(threat).test()).assertComplete()
        data = chain.ignoredPresenter().observe(events).test()
    }

    @After
    fun tearDown() {
        data.dispose()
        chain.close()
    }

    private fun lastScanThreats(): List<Threat> =
        ThreatsChain.await(chain.lastScan.lastScanResultStream().take(1).test()).values().single().discoveredThreats

    private fun await(condition: (IgnoredThreatsUiData) -> Boolean): IgnoredThreatsUiData {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            data.values().lastOrNull()?.takeIf(condition)?.let { return it }
            ThreatsChain.pause(50)
        }
        throw AssertionError("no such data: ${data.values().lastOrNull()}")
    }

    @Test
    fun restoringAnIgnoredThreatBringsItBackToTheResults() {
        val ignored = await { it.ignoredThreats.isNotEmpty() }.ignoredThreats.single()
        assertEquals(threat, ignored.threat)
        assertTrue(lastScanThreats().isEmpty())

        events.accept(OnUnIgnoreThreatClickUiEvent("scn_ignored_threats", "btn_restore", threat))

        await { it.unIgnoreThreatResult.uiState == ResultState.SUCCESS && it.ignoredThreats.isEmpty() }
        assertEquals(listOf(threat), lastScanThreats())
    }

    @Test
    fun theListGroupsTheIgnoredThreatsByDayNewestFirst() {
        val context = RuntimeEnvironment.getApplication()
        val noActions = object : ThreatActionsListener {
            override fun onDeleteThreatClick(threat: Threat) = Unit
            override fun onDeleteAllThreatsClick(threats: List<Threat>) = Unit
            override fun onResolveThreatClick(threat: Threat) = Unit
            override fun onThreatPathClick(threat: Threat) = Unit
        }
        val adapter = ThreatItemsAdapter(noActions, ContextByteFormatter(context), RelativeTimeFormatter(context))
        val now = LocalDateTime.now()
        val other = threat.copy(id = threat.id + 1, malwareName = "Other")
        val third = threat.copy(id = threat.id + 2, malwareName = "Third")

        val items = adapter.createIgnoredThreatsItems(
            listOf(IgnoredThreat(other, now.minusDays(3)), IgnoredThreat(threat, now), IgnoredThreat(third, now.minusDays(3))),
            null
        )

        assertTrue(items[0] is IgnoredThreatsHeaderItem)
        assertEquals(SectionItem(now.toLocalDate(), "Today", 1), items[1])
        assertEquals(threat, (items[2] as ThreatItem).threat)
        assertEquals(2, (items[3] as SectionItem).threatsCount)
        assertEquals(listOf(other, third), items.drop(4).map { (it as ThreatItem).threat })
    }
}
