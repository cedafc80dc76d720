/*
 * Drives UcrInitializer inside a plain Robolectric Application, with hand-made providers for the
 * trackers, the UcrDispatcher, the listeners (including one that records into `listened`), the
 * modifiers, an ExperimentSource and an app_start event. The app_start event is built from launch
 * preferences and the device UI mode. The ExperimentSource's afterExperimentsLoaded is a subject
 * that each test completes or fails. The tests cover four cases: modifiers run on the events
 * trackers receive while listeners get the original, a failing tracker does not block the others,
 * a failed experiments load leaves trackers without events, and the crash handler chains to the
 * previous one. Because start installs its own uncaught exception handler, the handler present at
 * construction is restored after each test.
 */
package tracking.source

import android.app.Application
import app.activity.ChainedExceptionHandler
import app.activity.UcrInitializer
import app.android.platform.ProcessDispatcher
import android.app.UiModeManager
import app.android.platform.AndroidUiModeProvider
import app.events.EventBuilders
import app.features.PredefinedUiModeDefaults
import app.freeaccess.AppStartEventFactory
import app.freeaccess.CommonPreferencesAppInfo
import app.prefs2.SharedPrefsStorage
import app.product.SdkVersionCheck
import app.rx.DefaultThreadSchedulers
import app.events.UcrEvent
import app.features.ExperimentSource
import app.inject.EmptyUcrProvider
import app.ui.state.ProgressState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.CompletableSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UcrEventsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is created, before any test or any start call replaces it.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Tests that expect delivery complete this subject before calling start.
     * failedExperimentsKeepEventsFromTheTrackers makes it fail instead.
     */
    private val experimentsLoaded = CompletableSubject.create()
    private val experiments = object : ExperimentSource {
        override val experiments: Map<String, ProgressState> = emptyMap()
        override fun afterExperimentsLoaded(): Completable = experimentsLoaded
    }
    private val listened = CopyOnWriteArrayList<UcrEvent>()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(defaultHandler)

    /** UcrInitializer as AvApp gets it, over the app's tracker set and the graph's providers. */
    private fun start(ucr: UcrDispatcher, vararg trackers: Tracker, modifiers: Set<UcrEventModifier> = setOf(UcrEventModifier.EMPTY)) {
        // app_start as the graph makes it: the launch record in the preferences, the UI mode of the device
        val launches = CommonPreferencesAppInfo(SharedPrefsStorage(app.getSharedPreferences("app_info", 0), DefaultThreadSchedulers()), app)
        val uiMode = AndroidUiModeProvider(
            app.resources, SdkVersionCheck(), app.getSystemService(UiModeManager::class.java)!!, app.packageManager,
            PredefinedUiModeDefaults.instance.getEMPTY()
        )
        // Built once per start call, so every test's trackers also receive an app_start event
        // along with the events the test sends.
        val appStart = AppStartEventFactory.appStartEvent(launches, uiMode)
        UcrInitializer(
            Provider { UcrShutdownHandler(ucr) },
            ProcessDispatcher(app),
            Provider { trackers.toSet() },
            Provider { emptySet() },
            Provider { ucr },
            Provider { setOf(EmptyUcrProvider.INSTANCE.ucrAnalyticsEventListener(), listener) },
            Provider { modifiers },
            Provider { experiments },
            Provider { appStart }
        ).start()
    }

    private val listener = object : UcrEventListener {
        override fun onNewUcrEvent(ucrEvent: UcrEvent) {
            listened.add(ucrEvent)
        }
    }

    @Test
    fun modifiersRunInOrderOnWhatTrackersGetWhileListenersGetTheOriginal() {
        val ucr = UcrDispatcher()
        // Two events are expected: app_start and ui_click.
        val recording = RecordingTracker(expected = 2)
        val order = mutableListOf<String>()
        // Each modifier records its name and returns a copy whose params map "modified_by" to that
        // name. The `+` replaces an existing key, so the last modifier to run decides the value.
        fun modifier(name: String) = object : UcrEventModifier {
            override fun modify(event: UcrEvent): UcrEvent {
                order.add(name)
                return UcrEvent(event.eventName, event.params + ("modified_by" to name), event.timestamp)
            }
        }
        experimentsLoaded.onComplete()
        // linkedSetOf keeps insertion order, which makes "first" come before "second" in the
        // chain.
        start(ucr, recording, modifiers = linkedSetOf(modifier("first"), modifier("second")))

        ucr.trackEvent(EventBuilders.buildUiClickEventWithDefaults("scan", "btn_scan"))

        val click = recording.await().first { it.eventName == "ui_click" }
        assertEquals("second", click.params["modified_by"])
        // The chain ran once for app_start and once for ui_click, with "first" before "second"
        // both times, which gives four entries.
        assertEquals(listOf("first", "second", "first", "second"), order)
        // Listeners receive the event without "modified_by", which is the event as it was before
        // the modifiers ran.
        assertEquals(null, listened.first { it.eventName == "ui_click" }.params["modified_by"])
    }

    @Test
    fun oneFailingTrackerLeavesTheOthersTheirEvents() {
        val ucr = UcrDispatcher()
        val recording = RecordingTracker(expected = 2)
        val failing = object : Tracker {
            override fun start() {}
            override fun trackEvent(ucrEvent: UcrEvent): Completable = Completable.error(IllegalStateException("down"))
        }
        experimentsLoaded.onComplete()
        // The failing tracker is listed first, so its Completable.error comes before the recording
        // tracker in the set order.
        start(ucr, failing, recording)

        ucr.trackEvent(EventBuilders.buildUiClickEventWithDefaults("scan", "btn_scan"))

        // The names are compared as a set, so delivery order does not matter. Both events still
        // reach the recording tracker.
        assertEquals(setOf("app_start", "ui_click"), recording.await().map { it.eventName }.toSet())
    }

    @Test
    fun failedExperimentsKeepEventsFromTheTrackers() {
        val ucr = UcrDispatcher()
        val recording = RecordingTracker()
        // start runs while the subject is still pending, and the subject is failed only
        // afterwards.
        start(ucr, recording)

        experimentsLoaded.onError(IllegalStateException("config unavailable"))
        ucr.trackEvent(EventBuilders.buildUiClickEventWithDefaults("scan", "btn_scan"))
        // Gives any asynchronous delivery time to appear before the test asserts that nothing
        // arrived.
        Thread.sleep(300)

        // Not even app_start reaches the tracker once experiments have failed.
        assertEquals(0, recording.events.size)
        // Listeners still receive both events, in the order they were sent.
        assertEquals(listOf("app_start", "ui_click"), listened.map { it.eventName })
    }

    @Test
    fun aCrashStopsTheTrackersAndReachesThePreviousHandler() {
        val ucr = UcrDispatcher()
        var stopped = 0
        val tracker = object : Tracker {
            override fun start() {}
            override fun stop() { stopped++ }
            override fun trackEvent(ucrEvent: UcrEvent): Completable = Completable.complete()
        }
        val previous = mutableListOf<Throwable>()
        // Set before start, so the handler that start installs finds this one as the previous
        // handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> previous.add(e) }
        start(ucr, tracker)

        val crash = IllegalStateException("crash")
        // Calls the installed handler directly instead of throwing, so the crash does not end the
        // test thread.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        assertEquals(1, stopped)
        // The previous handler receives the same throwable object, once.
        assertEquals(listOf<Throwable>(crash), previous)
    }
}
