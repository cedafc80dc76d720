/*
 * Builds DefaultTalnevanFactory the way TalnevanModule wires it, over the Robolectric
 * application's preferences and a clock the test controls. Each talnevan made here has a loader
 * that increments `loads` and returns "data-N", and a saver that appends to `saved`. The tests
 * check when refreshData calls the loader: a forced refresh loads even though the interval has not
 * passed, and a failed load leaves nothing stored, so the next unforced call loads again.
 */
package talnevan

import app.prefs2.StorageFactory
import app.rx.DefaultThreadSchedulers
import app.time.Clock
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TalnevanRefreshTest {
    /**
     * The clock reads only this value, and no test changes it. Time therefore never passes, so any
     * second load must come from forcing or from a missing mark.
     */
    private val now = java.util.concurrent.atomic.AtomicLong(1_000_000L)
    private val clock = object : Clock {
        override fun currentTimeMillis() = now.get()
    }
    // as api/converter/DependencyProvider cases 21-22 build them, through TalnevanModule
    private val storage = TalnevanModule.storage(
        TalnevanModule.prefs(RuntimeEnvironment.getApplication()), StorageFactory(DefaultThreadSchedulers())
    )
    private val factory = DefaultTalnevanFactory(
        DefaultThreadSchedulers(), TalnevanModule.provideTimeTableFactory(StorageTimetableFactory(storage, clock)), clock
    )
    private val loads = AtomicInteger()
    private val saved = mutableListOf<String>()

    /**
     * The loader returns "data-1", "data-2" and so on in call order. `saved` is a plain list, so
     * each add is synchronized on it.
     */
    private fun talnevan(type: TalnevanType = TalnevanType.USER) = factory.createTalnevan(
        type,
        { Single.fromCallable { "data-${loads.incrementAndGet()}" } },
        { value: String -> Completable.fromAction { synchronized(saved) { saved.add(value) } } }
    )

    @Test
    fun aForcedRefreshLoadsBeforeTheIntervalPasses() {
        val user = talnevan()
        user.refreshData(false).blockingAwait(5, TimeUnit.SECONDS)

        // Without force this call would find the interval still running. With force it loads
        // again, which brings the count to 2.
        user.refreshData(true).blockingAwait(5, TimeUnit.SECONDS)

        assertEquals(2, loads.get())
    }

    @Test
    fun aFailedLoadIsNotMarkedAndTheNextCallLoadsAgain() {
        // The loader lambda captures `fail`, so setting it to false before the second call changes
        // only that call's result.
        var fail = true
        val flaky = factory.createTalnevan(
            TalnevanType.WIFI_NETWORKS,
            { Single.fromCallable { loads.incrementAndGet(); if (fail) error("offline") else "ok" } },
            { _: String -> Completable.complete() }
        )

        // onErrorComplete absorbs the "offline" error so that blockingAwait does not throw. The
        // count is 1 at this point.
        flaky.refreshData(false).onErrorComplete().blockingAwait(5, TimeUnit.SECONDS)
        fail = false
        flaky.refreshData(false).blockingAwait(5, TimeUnit.SECONDS)

        // A count of 2 shows that the second unforced call loaded, which means the failed load
        // stored no mark.
        assertEquals(2, loads.get())
    }
}
