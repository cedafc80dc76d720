package app.update4

import android.app.Application
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.data.ConfigChain
import app.features.AppUpdateRepository
import app.features2.ToggleSource
import app.prefs.UserPreferences
import app.prefs2.StorageFactory
import app.product.AppUpdateInfo
import app.product.UpdateType
import app.rx.DefaultThreadSchedulers
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.observers.TestObserver
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The update decision as the graph puts it together (ServiceProviderFactory's default case):
 * AppUpdateStreamProvider over UpdateVersionEnforcer, the remote versions, the user's preferences
 * and Play's app-update manager (its FakeAppUpdateManager standing for the store), for an
 * installed version 7.
 */
@RunWith(RobolectricTestRunner::class)
// The parts are built by hand here, so a plain Application spares starting the whole graph
@Config(application = Application::class)
class AppUpdateDecisionsTest {

    private lateinit var app: Application
    private lateinit var store: FakeAppUpdateManager
    private lateinit var storage: UserPreferences

    /** The remote config's update section. */
    private class RemoteVersions(val available: Int, val required: Int) : AppUpdateRepository {
        override fun getUpdateAvailableVersion(): Single<Int> = Single.just(available)
        override fun getUpdateRequiredVersion(): Single<Int> = Single.just(required)
        override fun apkLink(): Single<String> = Single.just("")
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        store = FakeAppUpdateManager(app)
        storage = StorageFactory(DefaultThreadSchedulers())
            .createStorage(app.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    }

    private fun enforcer(remote: RemoteVersions) =
        UpdateVersionEnforcer(storage, remote, store, ConfigChain.appInfo(7))

    private fun updates(remote: RemoteVersions, shown: PublishRelay<Unit>) =
        AppUpdateStreamProvider(store, enforcer(remote), ToggleSource.Companion.getEMPTY())
            .appUpdateInfoStream(shown)
            .test()

    /** Runs the main looper (where the store's task answers) until [done] or 10 s. */
    private fun <T : Any> TestObserver<T>.awaitUntil(done: (List<T>) -> Boolean): TestObserver<T> {
        val end = System.currentTimeMillis() + 10_000
        while (!done(values()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("values: ${values()}", done(values()))
        return this
    }

    private fun <T : Any> TestObserver<T>.awaitDone(): TestObserver<T> {
        val end = System.currentTimeMillis() + 10_000
        while (!await(5, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        return this
    }

    private fun TestObserver<AppUpdateInfo>.awaitType(type: UpdateType) =
        awaitUntil { it.lastOrNull()?.updateDialogType == type }

    @Test
    fun newerVersionGivesSoftPromptOnceADay() {
        store.setUpdateAvailable(8)
        val shown = PublishRelay.create<Unit>()
        val stream = updates(RemoteVersions(available = 8, required = 0), shown)
            .awaitType(UpdateType.SOFT_UPDATE)
        assertEquals(8, stream.values().last().nativeUpdateInfo.appUpdateInfo!!.availableVersionCode())

        shown.accept(Unit)
        stream.awaitType(UpdateType.NONE)

        // the next start, within 24 hours: the store still offers 8, no prompt
        enforcer(RemoteVersions(8, 0)).checkUpdateAvailable().test().awaitUntil { it == listOf(false) }
        // a day later it comes again
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putLong(
            "com.anchorfree.versionenforcer.VersionEnforcer.key_update_shown_ts",
            System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25)
        ).commit()
        enforcer(RemoteVersions(8, 0)).checkUpdateAvailable().test().awaitUntil { it == listOf(true) }
    }

    @Test
    fun requiredVersionAboveInstalledGivesForcedUpdate() {
        store.setUpdateAvailable(9)
        updates(RemoteVersions(available = 9, required = 8), PublishRelay.create())
            .awaitType(UpdateType.FORCE_UPDATE)
    }

    @Test
    fun nothingNewerGivesNoPrompt() {
        store.setUpdateNotAvailable()
        val enforcer = enforcer(RemoteVersions(available = 7, required = 7))
        enforcer.checkUpdateRequired().test().awaitDone().assertComplete()
        enforcer.checkUpdateAvailable().test().awaitUntil { it == listOf(false) }
    }
}
