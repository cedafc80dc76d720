/*
 * Implements Tracker by adding each event to a thread-safe list and counting down a latch sized by
 * `expected`. await blocks until that many events have arrived or five seconds have passed, and
 * then returns the list as it stands.
 */
package tracking.source

import app.events.UcrEvent
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Test tracker: keeps what UcrDispatcher hands it. */
class RecordingTracker(expected: Int = 1) : Tracker {
    val events = CopyOnWriteArrayList<UcrEvent>()
    var started = 0
    private val latch = CountDownLatch(expected)

    override fun start() {
        started++
    }

    override fun trackEvent(ucrEvent: UcrEvent): Completable = Completable.fromAction {
        events.add(ucrEvent)
        latch.countDown()
    }

    fun await(): List<UcrEvent> {
        // The timeout result is not checked, so a shortfall does not fail here; the caller's
        // assertions on the returned list are what catch it.
        latch.await(5, TimeUnit.SECONDS)
        return events
    }
}
