package app.rx

/**
 * A Maybe NoOp consumer, used when no onSuccess handler is passed in
 *
 */
public object MaybeNoOpConsumer : (Any) -> Unit {
	/**
	 * Default onSuccess for Maybe.subscribeManaged, so the emitted value is discarded.
	 */
	override fun invoke(p1: Any) {
		//no operation
	}
}
