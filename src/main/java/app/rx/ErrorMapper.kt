package app.rx

import io.reactivex.rxjava3.functions.Function
import resultstate.ActionStatus

/**
 * Used for mapping error states regardless of input
 */
public object ErrorMapper : Function<Throwable, ActionStatus> {
	/**
	 * The throwable is kept inside the error status for later inspection.
	 */
	override fun apply(it: Throwable): ActionStatus = ActionStatus.error(it)
}
