/*
 * Default Observable onError for subscribeManaged; rethrows each error wrapped in
 * RuntimeException.
 */
package app.rx

public object ObservableErrorThrower : (Throwable) -> Unit {
	override fun invoke(p1: Throwable) {
		throw RuntimeException("Handle Rx flow exception", p1)
	}
}
