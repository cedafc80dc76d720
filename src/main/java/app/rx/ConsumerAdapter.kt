package app.rx

import io.reactivex.rxjava3.functions.Consumer

/**
 * Rx Consumer that passes the data it accepts to a Kotlin function
 *
 * @param action Action that accepts the data
 * @param T data type passed in
 */
public class ConsumerAdapter<T : Any>(
	mode: Int,
	private val action: (T) -> Unit
) : Consumer<T> {
	/**
	 * Lets Kotlin lambdas be passed where subscribe expects an Rx Consumer.
	 */
	override fun accept(t: T) = action(t)
}
