package app.rx

/**
 * A NoOp action, which is essentially an anonymous function which does nothing
 *
 */
public object NoOpAction : () -> Unit {
	/**
	 * Default completion handler when Completable.subscribeManaged gets no onCompleted lambda.
	 */
	override fun invoke() {
		//no operation
	}
}
