/*
 * Sends each UcrEvent through the modifier chain, fans the result out to the registered trackers,
 * then notifies listeners. initTrackers starts trackers and modifiers under a lock and then sets
 * initialized; while that flag is false, trackEvent briefly takes the same lock, so events
 * arriving mid-initialization wait for it to finish.
 */
package tracking.source

import app.events.UcrEvent
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import timber.log.Timber

public class UcrDispatcher {
    /**
     * Volatile so trackEvent on other threads sees the flag set at the end of initTrackers.
     */
    @Volatile
    public var initialized: Boolean = false

    private val trackers: MutableSet<Tracker> = CopyOnWriteArraySet()
    private val eventModifiers: MutableList<UcrEventModifier> = CopyOnWriteArrayList()
    private val listeners: MutableList<UcrEventListener> = mutableListOf()
    private val sharedCounterLock = ReentrantLock()

    public fun stop() {
        trackers.forEach { it.stop() }
    }

    public fun addEventListener(ucrEventListener: UcrEventListener): Boolean {
        return listeners.add(ucrEventListener)
    }

    public fun addEventModifier(modifier: UcrEventModifier): Boolean {
        return eventModifiers.add(modifier)
    }

    /**
     * Starts each tracker before adding it, so a tracker becomes visible to trackEvent only once
     * started.
     */
    public fun initTrackers(trackerSet: Set<Tracker>) {
        sharedCounterLock.withLock {
            trackerSet.forEach {
                Timber.Forest.i("Adding tracker: $it")
                it.start()
                trackers.add(it)
                Timber.Forest.d("Added tracker into internal set of trackers: $it")
            }

            eventModifiers.forEach {
                it.start()
            }
            initialized = true
        }
    }

    public fun trackEvent(ucrEvent: UcrEvent) {
        // waits for a running initTrackers to finish
        if(!initialized) {
            // If initTrackers was never called, the lock is free and the event goes to no
            // trackers.
            sharedCounterLock.withLock {}
        }

        var event = ucrEvent
        // Modifiers run in insertion order, each receiving the previous one's output.
        eventModifiers.forEach {
            event = it.modify(event)
        }

        Timber.Forest.d("Tracking UCR event `${event.eventName}`..")

        trackers.forEach {
            // Each tracker's error is logged and completed, so one failing tracker leaves the
            // others unaffected. The logger gets the unmodified event.
            // Not kept after subscribing, so finished calls hold no memory.
            it.trackEvent(event)
                .doOnError(TrackFailureLogger(ucrEvent))
                .onErrorComplete()
                .subscribeOn(Schedulers.from(ThreadPoolExecutor(0, 2, 60L, TimeUnit.SECONDS, SynchronousQueue())))
                .subscribe()
        }

        // Listeners get the original event, not the modified one.
        listeners.forEach {
            it.onNewUcrEvent(ucrEvent)
        }
    }
}
