package app.rx

import io.reactivex.rxjava3.functions.Function
import resultstate.ActionStatus
import resultstate.DataState

/**
 * Used for mapping error states regardless of input and returning the corresponding DataState
 */
public class DataStateErrorMapper<T : Any, A : DataState>(
	private val createDataState: (T?, ActionStatus) -> A
) : Function<Throwable, A> {

	/**
	 * No data survives an error: createDataState gets null data together with the error status.
	 */
	override fun apply(it: Throwable): A = createDataState(null, ActionStatus.error(it))
}
