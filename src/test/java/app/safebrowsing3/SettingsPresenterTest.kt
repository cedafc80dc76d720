/*
 * Builds the safe-browsing settings presenter by hand over preference-backed storage and the
 * accessibility check, feeds it UI events through a relay and polls its state stream. The test
 * enables the accessibility service in secure settings before building the presenter. It then
 * toggles safe browsing on and checks that the emitted state, the stored preference and a second
 * presenter over the same preferences all show it on. It also checks that no permission screen is
 * requested.
 */
package app.safebrowsing3

import android.app.Application
import android.content.Context
import android.os.Looper
import android.provider.Settings.Secure
import app.android.platform.ForegroundStreamProvider
import app.appearance.AppAppearanceDelegate
import app.debugflags.IgnoredThreat
import app.debugflags.IgnoredThreatsSource
import app.features2.AuthStep
import app.features2.RequiredStepRepository
import app.prefs.AppAppearance
import app.prefs2.StorageFactory
import app.rx.DefaultThreadSchedulers
import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService
import com.jakewharton.rxrelay3.PublishRelay
import features.seen.SeenFeaturesRepositoryImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import safebrowsing.SafeBrowsingToggle
import safebrowsing2.AccessibilityPermissionChecker
import safebrowsing2.Factories
import safebrowsing2.SafeBrowsingSettingsStorageImpl

/**
 * The settings screen's presenter with the parts the graph's SettingsViewControllerInjector gives
 * it (preferences-backed safe-browsing settings, the accessibility-service check, seen features,
 * the appearance store), for a user whose safe-browsing feature is active and who needs no sign-in.
 */
@RunWith(RobolectricTestRunner::class)
// The parts are built by hand here, so a plain Application spares starting the whole graph
@Config(application = Application::class)
class SettingsPresenterTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val schedulers = DefaultThreadSchedulers()
    private val prefs = StorageFactory(schedulers).createStorage(app.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    /**
     * The feature stream always emits true, so safe browsing counts as active for every presenter
     * built here.
     */
    private val activeFeature = SafeBrowsingToggle { Observable.just(true) }
    /**
     * The storage and the presenter each get their own permission checker, and both read the same
     * secure settings written by setServiceEnabled.
     */
    private val settingsStorage = SafeBrowsingSettingsStorageImpl(
        prefs, activeFeature, AccessibilityPermissionChecker(app, ForegroundStreamProvider())
    )
    /**
     * No ignored threats are listed, which is why the first state's ignoredThreatsCount is 0.
     * Ignoring or un-ignoring completes at once.
     */
    private val ignoredThreats = object : IgnoredThreatsSource {
        override fun ignoredThreatsStream(): Observable<List<IgnoredThreat>> = Observable.just(emptyList())
        override fun ignoreThreat(threat: app.scan4.Threat) = Completable.complete()
        override fun unIgnoreThreat(threat: app.scan4.Threat) = Completable.complete()
    }
    /**
     * A PublishRelay drops events that arrive before anyone subscribes, so toggle must only be
     * called after presenter() has subscribed.
     */
    private val events = PublishRelay.create<TrackableEvent>()

    /**
     * Each call builds a fresh presenter over the same prefs, so a second call shows whatever an
     * earlier presenter stored.
     */
    private fun presenter(): TestObserver<Settings> {
        val presenter = SafeBrowsingSettingsViewModel(
            AccessibilityPermissionChecker(app, ForegroundStreamProvider()),
            settingsStorage,
            Factories.TERTIARY.get() as app.safebrowsing.SafeBrowsingAvailability,
            SeenFeaturesRepositoryImpl(prefs, schedulers),
            ignoredThreats,
            activeFeature,
            RequiredStepRepository { Observable.just(AuthStep.NONE) },
            AppAppearanceDelegate(prefs)
        )
        // The schedulers are a settable member rather than a constructor argument, so they are
        // assigned before transform subscribes to the events.
        presenter.appSchedulers = schedulers
        return presenter.transform(events).test()
    }

    private fun setServiceEnabled(enabled: Boolean) {
        // With the flag at 1 and this app's service listed as "package/class", the checker sees
        // the service as enabled. Writing 0 and an empty list turns it off again.
        Secure.putInt(app.contentResolver, Secure.ACCESSIBILITY_ENABLED, if (enabled) 1 else 0)
        Secure.putString(
            app.contentResolver, Secure.ENABLED_ACCESSIBILITY_SERVICES,
            if (enabled) "${app.packageName}/${SafeBrowsingAccessibilityService::class.java.name}" else ""
        )
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 5 ms each round, until the
     * last emitted state meets the condition.
     */
    private fun TestObserver<Settings>.awaitState(condition: (Settings) -> Boolean): Settings {
        val end = System.currentTimeMillis() + 10_000
        // The null-safe call treats "no state yet" as not met, so the loop keeps waiting instead
        // of failing.
        while (values().lastOrNull()?.let(condition) != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The last state is read once and used both for the check and the return, so the state
        // returned is the one that was checked.
        val last = values().lastOrNull()
        assertNoErrors()
        // the message is built only on failure: the presenter may still be adding states
        if (last == null || !condition(last)) fail("states: ${values()}")
        return last!!
    }

    /**
     * getValue throws if the key is missing. Callers use it only after activeSettings is
     * non-empty, and the final check uses a null-safe lookup instead.
     */
    private fun Settings.safeBrowsing() = activeSettings.getValue("btn_safebrowsing")

    /**
     * Sends a copy of the current safe-browsing item with only its state changed, without asking
     * for the paywall.
     */
    private fun toggle(state: Settings, on: Boolean) = events.accept(
        SettingToggledUiEvent("scn_settings", state.safeBrowsing().copy(state = on), shouldOpenPaywall = false)
    )

    @Test
    fun switchingSafeBrowsingOnIsStoredAndShown() {
        // The service is enabled before the presenter exists, so even the first state sees it
        // enabled.
        setServiceEnabled(true)
        val states = presenter()
        val first = states.awaitState { it.activeSettings.isNotEmpty() }
        assertEquals(false, first.safeBrowsing().state)
        assertTrue("a feature not seen yet is new", first.safeBrowsing().isNew)
        assertEquals(0, first.ignoredThreatsCount)
        assertEquals(AppAppearance.AUTO, first.appAppearance)

        toggle(first, on = true)

        val on = states.awaitState { it.safeBrowsing().state == true }
        // Since the accessibility service is already enabled, switching on asks for no permission
        // screen.
        assertFalse(on.showSafeBrowsingPermissionScreen)
        assertTrue(settingsStorage.isSafeBrowsingEnabledPref)
        // the next visit of the screen shows the stored state
        presenter().awaitState { it.activeSettings["btn_safebrowsing"]?.state == true }
    }
}
