/*
 * Passes only events that are DefaultTrackableEvent instances and drops all others.
 */
package app.update.ui

import io.reactivex.rxjava3.functions.Predicate

object UpdateDialogShownFilter : Predicate<TrackableBase> {
	override fun test(it: TrackableBase): Boolean {
		return it is DefaultTrackableEvent
	}
}
