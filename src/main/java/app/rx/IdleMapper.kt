package app.rx

import io.reactivex.rxjava3.functions.Function
import resultstate.ActionStatus

/**
 * Used for mapping states to default to the Idle state regardless of input
 */
public object IdleMapper : Function<Any, ActionStatus> {
	/**
	 * Any incoming event resets the status to idle, and its value is ignored.
	 */
	override fun apply(it: Any): ActionStatus = ActionStatus.idle()
}
