package app.rx

/**
 * An Observable NoOp consumer, used when no onNext handler is passed in
 *
 */
public object ObservableNoOpConsumer : (Any) -> Unit {
	/**
	 * Default onNext for subscribeManaged, so emitted items are simply dropped.
	 */
	override fun invoke(p1: Any) {
		//no operation
	}
}
