/*
 * Turns any tracked event into an idle action status and ignores the event's contents.
 */
package app.tracking

import io.reactivex.rxjava3.functions.Function
import resultstate.ActionStatus

object IdleActionMapper : Function<TrackableEvent, ActionStatus> {
    override fun apply(t: TrackableEvent) = ActionStatus.idle()
}
