/*
 * Maps each tracking event to Unit, keeping only the fact that it arrived.
 */
package app.update.ui

import io.reactivex.rxjava3.functions.Function

object UpdateDialogShownConsumer : Function<TrackableBase, Unit> {
	override fun apply(it: TrackableBase) {}
}
