package app.scan

import android.app.Application
import antivirus.ThreatsChain
import app.debugflags.Idle
import app.debugflags.InProgress
import app.debugflags.ScanProgressCompleted
import app.debugflags.ScanProgressUpdatingSignatures
import app.scan.events.ScanReason
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.app.AppOpsManager
import android.os.Process
import org.robolectric.shadows.ShadowEnvironment

/**
 * The dashboard's presenter (ScanStateTransformer) with the events the dashboard sends: start,
 * the reset after a scan, cancel, and the permission round trip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardPresenterTest {
    private lateinit var chain: ThreatsChain
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val events = PublishRelay.create<TrackableEvent>()
    private lateinit var data: TestObserver<DashboardUiData>

    @Before
    fun setUp() {
        chain = ThreatsChain(app)
        ThreatsChain.writeFile("Download/eicar.com", ThreatsChain.EICAR)
        data = chain.dashboardPresenter().observe(events).test()
        awaitData { it.scanState == Idle }
    }

    @After
    fun tearDown() {
        data.dispose()
        chain.close()
    }

    /** What the system's all-files-access switch says for this app. */
    private fun allFilesAccess(mode: Int) {
        // the device's shared storage, on which the system answers for all-files access
        ShadowEnvironment.addExternalDir("external")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)
    }

    private fun awaitData(condition: (DashboardUiData) -> Boolean): DashboardUiData {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            data.values().lastOrNull()?.takeIf(condition)?.let { return it }
            ThreatsChain.pause(50)
        }
        throw AssertionError("no such data: ${data.values().lastOrNull()}")
    }

    @Test
    fun startingAScanStartsTheScanServiceAndTheDataFollowsTheScanToItsEnd() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        assertFalse(data.values().last().isLastScanAvailable)

        events.accept(ErrorEvent.INSTANCE)
        ThreatsChain.pause(100)

        val started = shadowOf(app).nextStartedService
        assertEquals("action.start_scan", started.action)
        // what the scan service then runs
        ThreatsChain.await(chain.dashboardScanner.startScan(ScanReason.UI).test()).assertComplete()
        val last = awaitData { it.scanState == ScanProgressCompleted && it.isLastScanAvailable }
        assertFalse(last.askForPermissions)
        val states = data.values().map { it.scanState }
        assertTrue(states.any { it is ScanProgressUpdatingSignatures })
        assertTrue(states.any { it is InProgress })

        // once the dashboard has the results open, it sends this: the scanner is idle again
        events.accept(OnScanUiEvent)
        awaitData { it.scanState == Idle }
    }

    @Test
    fun withoutStorageAccessTheScanAsksForThePermissionInstead() {
        allFilesAccess(AppOpsManager.MODE_IGNORED)

        events.accept(ErrorEvent.INSTANCE)

        awaitData { it.askForPermissions }
        assertNull(shadowOf(app).nextStartedService)
        // the dashboard sends this as it opens the permission screen
        events.accept(ResumedEvent.INSTANCE)
        awaitData { !it.askForPermissions }
    }

    @Test
    fun cancellingStopsTheScanService() {
        events.accept(PausedEvent.INSTANCE)
        ThreatsChain.pause(100)

        assertEquals("action.stop_scan", shadowOf(app).nextStoppedService.action)
    }
}
