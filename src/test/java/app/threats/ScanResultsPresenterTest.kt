package app.threats

import analytics.AbstractEvent
import analytics.DataEvent
import analytics.OnDeleteAllThreatsClickUiEvent
import analytics.OnIgnoreThreatClickUiEvent
import analytics.ReadyEvent
import analytics.ScanResultsUiData
import android.app.Application
import antivirus.ThreatsChain
import app.debugflags.Idle
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.observers.TestObserver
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
import resultstate.ResultState
import java.io.File

/** The results presenter (ThreatStateTransformer) over a scan that found the EICAR file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanResultsPresenterTest {
    private lateinit var chain: ThreatsChain
    private lateinit var eicar: File
    private val events = PublishRelay.create<AbstractEvent>()
    private lateinit var data: TestObserver<ScanResultsUiData>

    @Before
    fun setUp() {
        chain = ThreatsChain(RuntimeEnvironment.getApplication())
        eicar = ThreatsChain.writeFile("Download/eicar.com", ThreatsChain.EICAR)
        ThreatsChain.writeFile("Documents/notes.txt", "nothing to see")
        chain.runScan()
        data = chain.resultsPresenter().observe(events).test()
        awaitData { it.lastScanResult.discoveredThreats.isNotEmpty() }
    }

    @After
    fun tearDown() {
        data.dispose()
        chain.close()
    }

    private fun awaitData(condition: (ScanResultsUiData) -> Boolean): ScanResultsUiData {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            data.values().lastOrNull()?.takeIf(condition)?.let { return it }
            ThreatsChain.pause(50)
        }
        throw AssertionError("no such data: ${data.values().lastOrNull()}")
    }

    @Test
    fun deletingAFileThatIsGoneAlreadyReportsTheError() {
        val threats = data.values().last().lastScanResult.discoveredThreats
        eicar.delete()
        events.accept(OnDeleteAllThreatsClickUiEvent(threats))

        val failed = awaitData { it.deleteAllThreatsResult.uiState == ResultState.ERROR }
        assertEquals(threats.single(), failed.deleteAllThreatsResult.threatResults.single().threat)
        assertEquals(1, data.values().last().lastScanResult.discoveredThreats.size)
    }

}
