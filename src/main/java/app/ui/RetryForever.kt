package app.ui

import io.reactivex.rxjava3.core.Observable

/**
 * Resubscribes after every error, so the stream never ends with one.
 */
fun <T : Any> Observable<T>.retryForever(): Observable<T> = retry()
