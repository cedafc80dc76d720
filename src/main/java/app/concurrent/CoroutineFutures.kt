/*
 * Bridges a coroutine Deferred into a Guava ListenableFuture.
 */
package app.concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.Deferred

/**
 * Kind 0 completes the future with the Deferred's result, failure or cancellation; tag labels the
 * future.
 */
fun <T : Any> Deferred<T>.asListenableFuture(tag: Any?): ListenableFuture<T> = CallbackToFutureAdapter.getFuture(
    TaskDispatcher<T>(0, this, tag)
)
