/*
 * Wraps the kotlinx-coroutines-rx3 builders so each block runs on Dispatchers.Unconfined rather
 * than Dispatchers.Default, which those builders use when no dispatcher is given. Unconfined
 * starts the block on the subscribing thread and resumes it on whichever thread completes each
 * suspension.
 */
package app.ui

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxFlowable
import kotlinx.coroutines.rx3.rxMaybe
import kotlinx.coroutines.rx3.rxObservable
import kotlinx.coroutines.rx3.rxSingle

fun rxCompletableFixed(
    block: suspend CoroutineScope.() -> Unit
): Completable =
    rxCompletable(
        block = block,
        context = Dispatchers.Unconfined
    )

fun <T : Any> rxFlowableFixed(
    block: suspend ProducerScope<T>.() -> Unit
): Flowable<T> =
    rxFlowable(
        block = block,
        context = Dispatchers.Unconfined
    )

/**
 * A null result from block completes the Maybe empty instead of emitting a value.
 */
fun <T : Any> rxMaybeFixed(
    block: suspend CoroutineScope.() -> T?
): Maybe<T> =
    rxMaybe(
        block = block,
        context = Dispatchers.Unconfined
    )

fun <T : Any> rxObservableFixed(
    block: suspend ProducerScope<T>.() -> Unit
): Observable<T> =
    rxObservable(
        block = block,
        context = Dispatchers.Unconfined
    )

/**
 * An exception thrown by block is delivered as the Single's error.
 */
fun <T : Any> rxSingleFixed(
    block: suspend CoroutineScope.() -> T
): Single<T> =
    rxSingle(
        block = block,
        context = Dispatchers.Unconfined
    )
