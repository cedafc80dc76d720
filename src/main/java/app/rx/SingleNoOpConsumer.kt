package app.rx

/**
 * A Single NoOp consumer, used when no onSuccess handler is passed in
 *
 */
public object SingleNoOpConsumer : (Any) -> Unit {
	/**
	 * Default onSuccess for Single.subscribeManaged, so the result value is discarded.
	 */
	override fun invoke(p1: Any) {
		//no operation
	}
}
