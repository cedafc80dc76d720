package app.referrer2

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import app.prefs.UserPreferences
import app.rx.Schedulers2
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import tracking.source.RecordingTracker
import tracking.source.UcrDispatcher
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallReferrerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val storeCalls = AtomicInteger()

    /** The store's referrer service, as the Play Store app would answer. */
    private fun installStore(referrer: String) {
        val store = object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle): Bundle {
                storeCalls.incrementAndGet()
                return Bundle().apply {
                    putString("install_referrer", referrer)
                    putLong("referrer_click_timestamp_seconds", 1_700_000_000L)
                    putLong("install_begin_timestamp_seconds", 1_700_000_100L)
                }
            }
        }
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = component.packageName
            @Suppress("DEPRECATION")
            versionCode = 90_000_000
            longVersionCode = 90_000_000
        })
        packageManager.addResolveInfoForIntent(
            Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(component),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = component.packageName; name = component.className } }
        )
        shadowOf(app).setComponentNameAndServiceForBindService(component, store)
    }

    private val schedulers = object : Schedulers2 {
        override fun main(): Scheduler = Schedulers.trampoline()
        override fun background(): Scheduler = Schedulers.trampoline()
        override fun single(): Scheduler = Schedulers.trampoline()
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
    }

    /** As the graph builds it: the client of ProviderFactory case 9 (InstallReferrerModule), the cache of InstallReferrerModule. */
    private fun referrerSource(preferences: UserPreferences): InstallReferrerDataSource {
        val client = InstallReferrerModule.provideInstallReferrerClient(app)
        return InstallReferrerModule.provideRepository(InstallReferrerRepository(client, schedulers), preferences)
    }

    @Test
    fun installReferrerIsReadOnceAndSentAsInstallReferrer() {
        installStore("utm_source=test&utm_campaign=launch")
        val preferences = MemoryPreferences()
        val ucr = UcrDispatcher()
        val tracker = RecordingTracker()
        ucr.initTrackers(setOf(tracker))
        val referrerTracker = InstallReferrerTracker(referrerSource(preferences.storage), ucr)

        val first = referrerTracker.trackInstallReferrerData().test()
        shadowOf(Looper.getMainLooper()).idle()
        first.awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        val second = referrerTracker.trackInstallReferrerData().test()
        shadowOf(Looper.getMainLooper()).idle()

        first.assertComplete()
        second.assertComplete()
        assertEquals(1, storeCalls.get())
        val event = tracker.await().single()
        assertEquals("app_attribution", event.eventName)
        assertEquals("install_referrer", event.params["source"])
        val notes = JSONObject(event.params["notes"] as String)
        assertEquals("utm_source=test&utm_campaign=launch", notes.getString("install_referrer"))
        assertEquals(1_700_000_000L, notes.getLong("referrer_click_timestamp_seconds"))
        assertEquals(1_700_000_100L, notes.getLong("install_begin_timestamp_seconds"))
        assertEquals(true, preferences.values[CachedInstallReferrerRepository.PREF_INSTALL_REFERRER_DATA_WAS_RETRIEVED_ALREADY])
    }

    @Test
    fun withoutTheStoreNothingIsSentAndTheNextStartAsksAgain() {
        val preferences = MemoryPreferences()
        val source = referrerSource(preferences.storage)

        val result = source.requestInstallReferrerData().test()
        shadowOf(Looper.getMainLooper()).idle()

        result.awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        result.assertNoValues().assertComplete()
        assertNull(preferences.values[CachedInstallReferrerRepository.PREF_INSTALL_REFERRER_DATA_WAS_RETRIEVED_ALREADY])
    }
}
