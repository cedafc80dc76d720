package app.scan

import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets through only ErrorEvent and ConnectedEvent, each of which starts a scan.
 */
object ScanEventFilter : Predicate<TrackableEvent> {
    override fun test(it: TrackableEvent) = it is ErrorEvent || it is ConnectedEvent
}
