/*
 * Wraps a tracker so that each tracked event waits until experiments finish loading. Start and
 * stop go straight to the wrapped tracker.
 */
package app.activity

import app.events.UcrEvent
import app.features.ExperimentSource
import io.reactivex.rxjava3.core.Completable
import tracking.source.Tracker

/**
 * Delays every tracked event until experiments are loaded.
 */
class TrackerWithExperiments(
    private val tracker: Tracker,
    private val experimentsRepository: ExperimentSource,
) : Tracker {
    override fun stop() {
        tracker.stop()
    }

    override fun start() {
        tracker.start()
    }

    override fun toString(): String {
        return "$tracker, awaits for experiments loading"
    }

    override fun trackEvent(ucrEvent: UcrEvent): Completable {
        // The inner Completable is built at once but subscribed only after loading completes. A
        // loading error skips tracking.
        return experimentsRepository
            .afterExperimentsLoaded()
            .andThen(tracker.trackEvent(ucrEvent))
    }
}
