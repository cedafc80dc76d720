/*
 * Builds the install-referrer source the way the app's module does, over in-memory preferences and
 * trampoline schedulers. It then checks that a request that gets no referrer emits nothing and
 * completes. It also checks that the retrieved-already flag stays unset, so a later start asks
 * again.
 */
package app.referrer2

import android.app.Application
import android.os.Looper
import app.prefs.UserPreferences
import app.rx.Schedulers2
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallReferrerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Every scheduler is trampoline, so the repository's work runs on the subscribing thread and
     * no background thread has to finish before the assertions.
     */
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
    fun withoutTheStoreNothingIsSentAndTheNextStartAsksAgain() {
        val preferences = MemoryPreferences()
        val source = referrerSource(preferences.storage)

        // Subscribing comes first, then the main looper is idled so that any callback the client
        // posted there is delivered.
        val result = source.requestInstallReferrerData().test()
        shadowOf(Looper.getMainLooper()).idle()

        // Waiting is bounded to five seconds, so a source that never terminates fails the
        // assertions instead of hanging the run.
        result.awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        result.assertNoValues().assertComplete()
        // MemoryPreferences stores a key only through setValue, so null here means the cache never
        // wrote the flag.
        assertNull(preferences.values[CachedInstallReferrerRepository.PREF_INSTALL_REFERRER_DATA_WAS_RETRIEVED_ALREADY])
    }
}
