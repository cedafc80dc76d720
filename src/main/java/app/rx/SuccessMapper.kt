package app.rx

import io.reactivex.rxjava3.functions.Function
import resultstate.ActionStatus

/**
 * Used for mapping success states regardless of input
 */
public object SuccessMapper : Function<Any, ActionStatus> {
	/**
	 * The input value is dropped. Only the fact that one arrived matters.
	 */
	override fun apply(it: Any): ActionStatus = ActionStatus.success()
}
