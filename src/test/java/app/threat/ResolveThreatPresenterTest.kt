package app.threat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import antivirus.ThreatsChain
import app.activity.ActivityResult
import app.scan4.Threat
import com.anchorfree.antiviruscontract.usecase.DeleteAppException
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resultstate.ResultState
import java.io.File

/** The resolve sheet's presenter (ThreatUiTransformer) over a scan that found the EICAR file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResolveThreatPresenterTest {
    private lateinit var chain: ThreatsChain
    private lateinit var eicar: File
    private lateinit var threat: Threat
    private val events = PublishRelay.create<ResolveThreatEvent>()
    private lateinit var data: TestObserver<ResolveThreatUiData>

    @Before
    fun setUp() {
        chain = ThreatsChain(RuntimeEnvironment.getApplication())
        eicar = ThreatsChain.writeFile("Download/eicar.com", ThreatsChain.EICAR)
        chain.runScan()
        threat = threatsOfLastScan().single()
        data = chain.resolvePresenter().observe(events).test()
        events.accept(ScreenStartedEvent)
        await { it.allResults.all { result -> result.uiState == ResultState.IDLE } }
    }

    @After
    fun tearDown() {
        data.dispose()
        chain.close()
    }

    private fun threatsOfLastScan(): List<Threat> =
        ThreatsChain.await(chain.lastScan.lastScanResultStream().take(1).test()).values().single().discoveredThreats

    private fun await(condition: (ResolveThreatUiData) -> Boolean): ResolveThreatUiData {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            data.values().lastOrNull()?.takeIf(condition)?.let { return it }
            ThreatsChain.pause(50)
        }
        throw AssertionError("no such data: ${data.values().lastOrNull()}")
    }

    @Test
    fun anInfectedAppIsHandedToTheSystemUninstallerAndAKeptAppIsAnError() {
        val packageName = "com.example.infected"
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { this.packageName = packageName })
        val app = threat.copy(packageName = packageName, filePath = "/data/app/$packageName/base.apk")

        events.accept(OnDeleteThreatClickUiEvent("scn_results", "auto", app))
        ThreatsChain.pause(100)
        assertEquals(Intent.ACTION_DELETE, chain.lastUninstallIntent.action)
        assertEquals("package:$packageName", chain.lastUninstallIntent.dataString)
        // the user backs out of the uninstall dialog: the app is still there
        chain.uninstallResults.onNext(ActivityResult(12, Activity.RESULT_CANCELED, null))

        val failed = await { it.deleteThreatResult.uiState == ResultState.ERROR }
        assertSame(DeleteAppException, failed.deleteThreatResult.throwable)
        assertTrue(eicar.exists())
    }
}
