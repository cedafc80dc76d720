package app.rx

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import resultstate.ActionStatus
import resultstate.DataState

/**
 * Completable to Observable
 *
 * @return Observable that returns ActionStatus
 *
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun Completable.asActionStatusObservable(): Observable<ActionStatus> =
	this
		.toSingleDefault(Unit)
		.asActionStatusObservable()

/**
 * Fire-and-forget: completion is ignored and any error is rethrown by CompletableErrorThrower.
 */
public fun Completable.subscribeManaged(managedContext: HasCompositeDisposable) {
	subscribeManaged(managedContext, null, null)
}

/**
 * Passing null for either handler selects the defaults: no-op on completion, rethrow on error.
 */
public fun Completable.subscribeManaged(
	managedContext: HasCompositeDisposable,
	doOnCompleted: (() -> Unit)?,
	doOnError: ((Throwable) -> Unit)?
) {
	@Suppress("UNNECESSARY_SAFE_CALL")
	val onCompleted = doOnCompleted ?: NoOpAction //if null, default to no operation, but otherwise use the lambda function action

	@Suppress("UNNECESSARY_SAFE_CALL")
	val onError = doOnError ?: CompletableErrorThrower     //if null, throw an exception
	// Adding to the context's CompositeDisposable ties the subscription to that context, and
	// disposing it there cancels the work.
	managedContext.compositeDisposable.add(
		subscribe(
			Action { onCompleted() },
			ConsumerAdapter(0, onError)
		)
	)
}

/**
 * Single mapped to an Observable that returns ActionStatus
 *
 * @return Observable that returns ActionStatus
 *
 */
public fun Single<*>.asActionStatusObservable(): Observable<ActionStatus> =
	map (SuccessMapper) //convert any T to ActionStatus Success
		.toObservable()
		.onErrorReturn(ErrorMapper) //return error ActionStatus on error
		.startWithItem(ActionStatus.progress()) //start with progress ActionStatus

/**
 * Single mapped to an Observable that returns a DataState
 *
 * @param <T> Single result T
 * @param <A> DataState result
 *
 * @return Observable that returns A, a DataState
 *
 */
public fun <D, T : Any, A : DataState> Single<T>.asActionStatusObservable(
	createDataState: (T?, ActionStatus) -> A
): Observable<A> {
	// Emits the progress state first, then exactly one success or error state. Errors never reach
	// subscribers as onError.
	return this
		.map(DataStateMapper(createDataState)) //convert any T type data to ActionStatus Success
		.toObservable()
		.onErrorReturn(DataStateErrorMapper(createDataState)) //return error ActionStatus on error
		.startWithItem(createDataState(null, ActionStatus.progress())) //start with progress ActionStatus
}

/**
 * The value is discarded and errors are rethrown. An empty Maybe completes without calling either
 * handler.
 */
public fun <T : Any> Maybe<T>.subscribeManaged(managedContext: HasCompositeDisposable) {
	@Suppress("UNNECESSARY_SAFE_CALL", "USELESS_CAST")
	subscribeManaged(managedContext, null, null)
}

public fun <T : Any> Maybe<T>.subscribeManaged(
	managedContext: HasCompositeDisposable,
	doOnSuccess: ((T) -> Unit)?,
	doOnError: ((Throwable) -> Unit)?
) {
	@Suppress("UNNECESSARY_SAFE_CALL")
	val onSuccess = doOnSuccess ?: MaybeNoOpConsumer //if null, default to no operation, but otherwise use the lambda function action

	@Suppress("UNNECESSARY_SAFE_CALL")
	val onError = doOnError ?: MaybeErrorThrower     //if null, throw an exception
	managedContext.compositeDisposable.add(
		this.subscribe(
			ConsumerAdapter(0, onSuccess),
			ConsumerAdapter(0, onError)
		)
	)
}

/**
 * Items are dropped and errors rethrown. The stream runs until it ends or its context disposes it.
 */
public fun <T : Any> Observable<T>.subscribeManaged(managedContext: HasCompositeDisposable) {
	@Suppress("UNNECESSARY_SAFE_CALL", "USELESS_CAST")
	subscribeManaged(managedContext, null, null)
}

public fun <T : Any> Observable<T>.subscribeManaged(
	managedContext: HasCompositeDisposable,
	doOnNext: ((T) -> Unit)?,
	doOnError: ((Throwable) -> Unit)?
) {
	// A null handler falls back to a shared no-op object, so callers may pass null instead of an
	// empty lambda.
	@Suppress("UNNECESSARY_SAFE_CALL")
	val onNext = doOnNext ?: ObservableNoOpConsumer //if null, default to no operation, but otherwise use the lambda function action

	@Suppress("UNNECESSARY_SAFE_CALL")
	val onError = doOnError ?: ObservableErrorThrower     //if null, throw an exception
	managedContext.compositeDisposable.add(
		this.subscribe(
			ConsumerAdapter(0, onNext),
			ConsumerAdapter(0, onError)
		)
	)
}

public fun <T : Any> Single<T>.subscribeManaged(managedContext: HasCompositeDisposable) {
	@Suppress("UNNECESSARY_SAFE_CALL", "USELESS_CAST")
	subscribeManaged(managedContext, null, null)
}

public fun <T : Any> Single<T>.subscribeManaged(
	managedContext: HasCompositeDisposable,
	doOnSuccess: ((T) -> Unit)?,
	doOnError: ((Throwable) -> Unit)?
) {
	@Suppress("UNNECESSARY_SAFE_CALL")
	val onSuccess =
		doOnSuccess ?: SingleNoOpConsumer //if null, default to no operation, but otherwise use the lambda function action

	@Suppress("UNNECESSARY_SAFE_CALL")
	val onError =
		doOnError ?: SingleErrorThrower     //if null, throw an exception
	// A Single signals once, so exactly one of these two consumers runs, a single time.
	managedContext.compositeDisposable.add(
		this.subscribe(
			ConsumerAdapter(0, onSuccess),
			ConsumerAdapter(0, onError)
		)
	)
}

/**
 * Maps every event of this Observable to the Idle ActionStatus, merges in the
 * ActionStatus values of [actionStream], and starts with Idle
 * @param actionStream ActionStatus stream to merge in
 * @return a merged Observable that starts with an Idle state, emits
 * the ActionStatus values from the parameter, and Idle for each event of this Observable
 */
@Suppress("DEPRECATION")
public fun <T: Any> Observable<T>.consumableActionStream(
	actionStream: Observable<out ActionStatus>
): Observable<ActionStatus> = this.map(IdleMapper)
	.mergeWith(actionStream)
	.startWithItem(ActionStatus.idle())
