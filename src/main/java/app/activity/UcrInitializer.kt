/*
 * Wires up the UCR dispatcher when start runs. Event modifiers are added in every process. The
 * main process then gets its trackers wrapped with the experiment source, plus event listeners,
 * while other processes get the remote tracker set. Next it installs a default uncaught exception
 * handler around the flush crash handler and tracks the app start event. Every dependency except
 * processInfo is a Provider, resolved only inside start.
 */
package app.activity

import javax.inject.Provider
import app.events.UcrEvent
import app.features.ExperimentSource
import timber.log.Timber
import app.process.ProcessHelper
import tracking.source.Tracker
import tracking.source.UcrDispatcher
import tracking.source.UcrEventListener
import tracking.source.UcrEventModifier

class UcrInitializer constructor(
        private val ucrFlushCrashHandler: Provider<Thread.UncaughtExceptionHandler>,
        private val processInfo: ProcessHelper,
        private val trackers: Provider<Set<Tracker>>,
        private val remoteTrackers: Provider<Set<TrackerWithExperiments>>,
        private val ucr: Provider<UcrDispatcher>,
        private val ucrEventListeners: Provider<Set<UcrEventListener>>,
        private val ucrModifiers: Provider<Set<UcrEventModifier>>,
        private val experimentsRepository: Provider<ExperimentSource>,
        private val appStartEvent: Provider<UcrEvent>
) {

    fun start() {
        // Configure ucr
        val ucr = this.ucr.get()
        for (modifier in this.ucrModifiers.get()) {
            ucr.addEventModifier(modifier)
        }
        processInfo.runForMainProcess {
            ucr.initTrackers(trackers.get().map { tracker ->
                TrackerWithExperiments(tracker, experimentsRepository.get())
            }.toSet())
            for (listener in ucrEventListeners.get()) {
                ucr.addEventListener(listener)
            }
        }
        processInfo.runForNotMainProcess {
            ucr.initTrackers(remoteTrackers.get())
        }

        Timber.Forest.i("All trackers are initialized, start modifiers")

        // Get flush crash handler and set it as the default handler for all threads
        val flushCrashHandler = ucrFlushCrashHandler.get()
        // ChainedExceptionHandler receives the flush handler, and this call replaces whatever
        // default handler was set before.
        Thread.setDefaultUncaughtExceptionHandler(ChainedExceptionHandler(flushCrashHandler))

        // Track app start event
        appStartEvent.get().also {
            Timber.Forest.v("Tracking `app_start`...")
            ucr.trackEvent(it)
        }
    }
}
