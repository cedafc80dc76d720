package app.rx

import io.reactivex.rxjava3.functions.Function
import resultstate.ActionStatus
import resultstate.DataState

/**
 * Used for mapping success states regardless of input and returning the corresponding DataState
 */
public class DataStateMapper<T : Any, A : DataState>(
	private val createDataState: (T?, ActionStatus) -> A
) : Function<T, A> {

	/**
	 * Success always passes the value, so createDataState receives non-null data here.
	 */
	override fun apply(it: T): A = createDataState(it, ActionStatus.success())
}
