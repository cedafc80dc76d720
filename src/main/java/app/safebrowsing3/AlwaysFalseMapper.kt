/*
 * Maps every EmptyTrackableEvent to false, whatever the event holds.
 */
package app.safebrowsing3

import io.reactivex.rxjava3.functions.Function

object AlwaysFalseMapper : Function<EmptyTrackableEvent, Boolean> {
    override fun apply(it: EmptyTrackableEvent) = false
}
